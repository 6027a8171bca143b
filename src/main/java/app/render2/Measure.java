/*
 * Reports and draws the j_2 held in source. h packs source.b() into the high 32 bits and
 * source.a() into the low 32 bits of a long as float bits, using NaN for a value that is not
 * positive. i scales the canvas by the draw size divided by those same values and draws the
 * source. It then passes the saved previous value to ek.b_2.x in a finally block, so that step
 * also runs when drawing throws.
 */
package app.render2;

import e3.i0_2;

import u9.j_2;

import kl.c_2;

public final class Measure extends q2.b_2 {

    public final j_2 source;

    public Measure(j_2 source) {
        this.source = source;
    }

    @Override
    public final long h() {
        float width;
        float height;
        j_2 image = this.source;
        int imageWidth = image.b();
        if (imageWidth > 0) {
            width = imageWidth;
        } else {
            width = Float.NaN;
        }
        int imageHeight = image.a();
        if (imageHeight > 0) {
            height = imageHeight;
        } else {
            height = Float.NaN;
        }
        int widthBits = Float.floatToRawIntBits(width);
        // For b() = 100 and a() = 0, the high word holds the bits of 100.0f and the low word those
        // of NaN; the mask keeps a negative low int from filling the high word with sign bits.
        return (4294967295L & Float.floatToRawIntBits(height)) | (((long) widthBits) << 32);
    }

    @Override
    public final void i(i0_2 drawScope) {
        float scaleX;
        float scaleY;
        n2.b_2 canvasScope = drawScope.a;
        j_2 image = this.source;
        int imageWidth = image.b();
        if (imageWidth > 0) {
            // A draw size of 200 in the high word with b() = 100 gives scaleX 2.0; b() of 0 or
            // less leaves this axis unscaled at 1.0.
            scaleX = Float.intBitsToFloat((int) (canvasScope.d() >> 32)) / imageWidth;
        } else {
            scaleX = 1.0f;
        }
        int imageHeight = image.a();
        if (imageHeight > 0) {
            scaleY = Float.intBitsToFloat((int) (canvasScope.d() & 4294967295L)) / imageHeight;
        } else {
            scaleY = 1.0f;
        }
        c_2 drawContext = canvasScope.b;
        long previousSize = drawContext.v();
        drawContext.o().h();
        try {
            ((a7.f_2) drawContext.b).M(scaleX, scaleY, 0L);
            image.d(l2.d_2.a(canvasScope.b.o()));
        } finally {
            ek.b_2.x(drawContext, previousSize);
        }
    }
}
