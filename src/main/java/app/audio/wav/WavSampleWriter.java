/*
 * Turns raw PCM bytes from a WAV data chunk into timed samples on a track output. The constructor
 * checks the block alignment and fixes the track format and buffer size. writeBuffer then
 * publishes a seek map, the format and the duration for the data range. appendData is called
 * repeatedly: it buffers bytes in the track output and emits the whole frames as one sample per
 * call. seek resets the frame count and start time that timestamps are derived from.
 */
package app.audio.wav;

import app.fetch.FetchContext;

import app.media.BookProcessedMetadata;
import app.media.ExtractorInput;
import app.media.TrackOutput;

import app.player.MimeTypes;
import app.player.ParserException;
import app.player.Request;
import app.player.TrackFormatBuilder;

import java.math.RoundingMode;

import app.util.collections.VersionInfo;

public final class WavSampleWriter implements SampleWriter {
    public final int bufferSize;
    public final BookProcessedMetadata output;
    public int pendingBytes;
    public final FetchContext format;
    public long framesWritten;
    public long startTimeUs;
    public final TrackOutput trackOutput;
    public final Request mediaFormat;

    public WavSampleWriter(BookProcessedMetadata bookProcessedMetadata, TrackOutput trackOutput, FetchContext fetchContext, String sampleMimeType, int pcmEncoding) throws ParserException {
        this.output = bookProcessedMetadata;
        this.trackOutput = trackOutput;
        this.format = fetchContext;
        int channels = fetchContext.channels;
        int sampleRate = fetchContext.sampleRate;
        int bytesPerFrame = (fetchContext.bitsPerSample * channels) / 8;
        int blockAlign = fetchContext.blockAlign;
        // Rejects formats whose declared block size differs from one frame of all channels; for
        // example, 16-bit stereo needs blockAlign 4.
        if (blockAlign != bytesPerFrame) {
            StringBuilder stringBuilder = new StringBuilder(68);
            stringBuilder.append("Expected block size: ");
            stringBuilder.append(bytesPerFrame);
            stringBuilder.append("; got: ");
            stringBuilder.append(blockAlign);
            throw ParserException.create(null, stringBuilder.toString());
        }
        // For example, at 44100 Hz 16-bit stereo: 4 bytes per frame, 176400 bytes per second,
        // bitrate 1411200 and a buffer of 17640 bytes.
        int bytesPerSecond = sampleRate * bytesPerFrame;
        int bitrate = bytesPerSecond * 8;
        // Buffer at least one frame, or a tenth of a second of audio
        this.bufferSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        TrackFormatBuilder trackFormatBuilder = new TrackFormatBuilder();
        trackFormatBuilder.containerMimeType = MimeTypes.normalize("audio/wav");
        trackFormatBuilder.sampleMimeType = MimeTypes.normalize(sampleMimeType);
        trackFormatBuilder.averageBitrate = bitrate;
        trackFormatBuilder.peakBitrate = bitrate;
        trackFormatBuilder.maxInputSize = this.bufferSize;
        trackFormatBuilder.channelCount = channels;
        trackFormatBuilder.sampleRate = sampleRate;
        trackFormatBuilder.pcmEncoding = pcmEncoding;
        // Built once here and handed to the track output each time writeBuffer runs.
        this.mediaFormat = new Request(trackFormatBuilder);
    }

    @Override
    public void seek(long timeUs) {
        // Forgets the pending partial-frame count and restarts frame counting, so the next emitted
        // sample is stamped exactly timeUs.
        this.startTimeUs = timeUs;
        this.pendingBytes = 0;
        this.framesWritten = 0;
    }

    @Override
    public void writeBuffer(int dataStartPosition, long dataEndPosition) {
        // One sample per block, so each block is one frame and the seek map works in frames.
        WavSeekMap wavSeekMap = new WavSeekMap(this.format, 1, (long) dataStartPosition, dataEndPosition);
        this.output.setSeekMap(wavSeekMap);
        this.trackOutput.format(this.mediaFormat);
        this.trackOutput.setDurationUs(wavSeekMap.durationUs);
    }

    @Override
    public boolean appendData(ExtractorInput extractorInput, long bytesLeft) {
        long remaining = bytesLeft;
        // Stops once bufferSize bytes are pending, so one call reads at most bufferSize minus the
        // bytes already pending.
        while (remaining > 0 && this.pendingBytes < this.bufferSize) {
            int bytesToRead = (int) Math.min((long) (this.bufferSize - this.pendingBytes), remaining);
            int bytesAppended = this.trackOutput.sampleData(extractorInput, bytesToRead, true);
            // -1 means the input ended; remaining is zeroed so the loop exits and the call reports
            // completion.
            if (bytesAppended == -1) {
                remaining = 0;
            } else {
                this.pendingBytes += bytesAppended;
                remaining -= (long) bytesAppended;
            }
        }
        // Emit only whole blocks; the remainder stays pending
        int blockAlign = this.format.blockAlign;
        int pendingFrames = this.pendingBytes / blockAlign;
        if (pendingFrames > 0) {
            long startTimeUs = this.startTimeUs;
            long framesWritten = this.framesWritten;
            long sampleRate = (long) this.format.sampleRate;
            int sdkInt = VersionInfo.sdkInt;
            // Offset from the frames already emitted; for example, 44100 frames at 44100 Hz adds
            // 1000000 us, rounded down.
            long timeUs = startTimeUs + VersionInfo.scaleLargeTimestamp(framesWritten, 1000000, sampleRate, RoundingMode.DOWN);
            int size = blockAlign * pendingFrames;
            // Bytes of a trailing partial frame, passed as the offset so the sample ends before
            // them and they stay pending; for example, 10 pending bytes with blockAlign 4 give
            // size 8 and offset 2.
            int offset = this.pendingBytes - size;
            this.trackOutput.sampleMetadata(timeUs, 1, size, offset, null);
            this.framesWritten += (long) pendingFrames;
            this.pendingBytes = offset;
        }
        // True when bytesLeft was used up or the input ended; false means the buffer filled first
        // and more data remains to be read.
        return remaining <= 0;
    }
}
