/*
 * Contract for writing WAV audio samples: seek resets to a time, appendData consumes input up to a
 * byte count, and writeBuffer receives the data region's start and end positions.
 */
package app.audio.wav;

import app.extract.ExtractionException;
import app.drm.CryptoException;
import app.media.ExtractorInput;
import app.player.ParserException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public interface SampleWriter {
    void seek(long timeUs);

    boolean appendData(ExtractorInput extractorInput, long bytesLeft) throws ParserException, InterruptedIOException, UnsupportedEncodingException, ExtractionException, CryptoException;

	void writeBuffer(int dataStartPosition, long dataEndPosition);
}
