/*
 * Decodes a run-length coded bitmap into an int pixel array, filling every second row so that one
 * call paints one interlaced field of the clip area. Runs are variable-length nibble codes whose
 * low two bits pick one of four palette colors.
 */
package app.bitmap;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class RleDecoder {

    public final int[] palette = new int[4];
    public int columnCount;
    public int rowCount;
    public Rect bounds;
    public boolean wrapped;
    public int lastX = -1, lastY = -1;
    public int[] pixels;
    public boolean reversed;

    /**
     * Out-of-range indices, including negative ones, fall back to the first entry instead of
     * throwing.
     */
    public static int lookup(int[] arr, int value) {
        return value >= 0 && value < arr.length ? arr[value] : arr[0];
    }

    public static int withAlpha(int color, int alpha) {
        // Multiplying by 17 stretches a 4-bit alpha to 8 bits, so 15 becomes 255 and 0 stays 0.
        return color & 0x00FFFFFF | (17 * alpha << 24);
    }

    public final void decodeRows(ParsableBitArray reader, boolean swap, Rect clip, int[] pixels) {
        final int width = clip.width();
        final int height = clip.height();
        // swap picks the field: rows 0, 2, 4 when true, and rows 1, 3, 5 otherwise.
        int y = swap ? 0 : 1;
        int idx = y * width;
        while (true) {
            int x = 0;
            while (true) {
                int bits = 1;
                int code = 0;
                int color;
                int runLength;
                // read nibbles until the variable-length code is complete
                while (true) {
                    // Each nibble shifts code left by 4 while the threshold grows fourfold, so a
                    // code ends after 1 to 4 nibbles. Nibbles 1 then 2 give 0x12 = 18 ≥ 16, which
                    // is color 2 with a run of 4. A code below 4 fills the rest of the row.
                    if (code >= bits || bits > 64) {
                        color = code & 0b11;
                        runLength = code < 0b100 ? width : code >> 2;
                        break;
                    }
                    if (reader.bitsLeft() < 4) {
                        // Running out of input ends decoding, leaving any unfinished rows as they
                        // were.
                        return;
                    }
                    code = (code << 4) | reader.readBits(4);
                    bits = bits << 2;
                }

                final int count = Math.min(runLength, width - x);
                if (count > 0) {
                    Arrays.fill(pixels, idx, idx + count, palette[color]);
                    idx += count;
                    x += count;
                }

                if (x >= width) {
                    y += 2;
                    if (y >= height)
                        return;
                    idx = y * width;
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
