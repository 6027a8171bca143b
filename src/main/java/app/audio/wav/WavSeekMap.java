/*
 * Maps times to byte positions in a WAV data region made of fixed-size blocks. Block count and
 * duration are fixed at construction. getSeekPoints converts a time to a block index, clamps it to
 * the data, and returns that block's start time and byte offset, adding the next block when the
 * target falls inside the block.
 */
package app.audio.wav;

import app.fetch.FetchContext;

import app.media.Event;
import app.media.ModuleContext;
import app.media.SeekPoints;

import java.math.RoundingMode;

import app.util.collections.VersionInfo;

public final class WavSeekMap implements Event {
    public final long blockCount;
    public final long dataStartPosition;
    public final long durationUs;
    public final FetchContext format;
    public final int samplesPerBlock;

    @Override
    public boolean isSeekable() {
        return true;
    }

    public WavSeekMap(FetchContext fetchContext, int samplesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.format = fetchContext;
        this.samplesPerBlock = samplesPerBlock;
        this.dataStartPosition = dataStartPosition;
        // Integer division leaves a trailing partial block out of the count and the duration.
        this.blockCount = (dataEndPosition - dataStartPosition) / fetchContext.blockAlign;
        this.durationUs = blockToTimeUs(this.blockCount);
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        FetchContext fetchContext = this.format;
        // Truncates; for example, at 44100 Hz with one sample per block, 10 us gives block 0.
        long blockIndex = (fetchContext.sampleRate * timeUs) / (this.samplesPerBlock * 1000000L);
        blockIndex = VersionInfo.constrainValue(blockIndex, 0, this.blockCount - 1);
        int blockAlign = fetchContext.blockAlign;
        long dataStart = this.dataStartPosition;
        long seekTimeUs = blockToTimeUs(blockIndex);
        ModuleContext moduleContext = new ModuleContext(seekTimeUs, (blockAlign * blockIndex) + dataStart);
        // Add the following block as a second point when the target lies past this one
        if (seekTimeUs < timeUs && blockIndex != this.blockCount - 1) {
            long nextBlockIndex = blockIndex + 1;
            return new SeekPoints(moduleContext, new ModuleContext(blockToTimeUs(nextBlockIndex), (((long) fetchContext.blockAlign) * nextBlockIndex) + dataStart));
        }
        return new SeekPoints(moduleContext, moduleContext);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public long blockToTimeUs(long blockIndex) {
        long samples = blockIndex * ((long) this.samplesPerBlock);
        long sampleRate = (long) this.format.sampleRate;
        int sdkInt = VersionInfo.sdkInt;
        // Block index times samples per block, divided by the sample rate, in microseconds rounded
        // down.
        return VersionInfo.scaleLargeTimestamp(samples, 1000000, sampleRate, RoundingMode.DOWN);
    }
}
