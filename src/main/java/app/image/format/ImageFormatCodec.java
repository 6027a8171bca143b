/*
 * Adapts a single ImageExtractor to the Extractor interface, choosing its format once in the
 * constructor. Kind 1 builds a BMP extractor and any other kind a PNG one. Every Extractor call
 * (sniff, init, read, seek) is forwarded unchanged to that extractor, so any order of calls it
 * needs applies here too. close has nothing of its own to release.
 */
package app.image.format;

import app.media.Extractor;
import app.media.ExtractorInput;
import app.media.ExtractorOutput;
import app.media.ImageExtractor;
import app.media.PositionHolder;

public final class ImageFormatCodec implements Extractor {

    public final int kind;
    public final ImageExtractor format;

    public ImageFormatCodec(int kind) {
        this.kind = kind;
        // Only kind 1 is special-cased; 0, 2 or any other value yields the PNG extractor, and the
        // switches below forward identically whatever the kind.
        switch (kind) {
            case 1:
                format = new ImageExtractor(16973, 2, "image/bmp");
                break;
            default:
                format = new ImageExtractor(35152, 2, "image/png");
                break;
        }
    }

    private final void reset() {
    }

    private final void release() {
    }

    @Override
    public final void close() {
        // Nothing to release.
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        switch (kind) {
            case 0:
                return format.sniff(input);
            default:
                return format.sniff(input);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (kind) {
            case 0:
                format.init(output);
                break;
            default:
                format.init(output);
                break;
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) {
        switch (kind) {
            case 0:
                return format.read(input, seekPosition);
            default:
                return format.read(input, seekPosition);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (kind) {
            case 0:
                format.seek(position, timeUs);
                break;
            default:
                format.seek(position, timeUs);
                break;
        }
    }
}
