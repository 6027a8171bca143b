/*
 * Static helpers for packed layout values: a function that rounds two floats packed into a long,
 * and a thrower for unsupported painter types.
 */
package app.painter;

import app.events.util.AppEventUtils;

import math.MathHelpers;

import strings.StringConcat;

import unit.Constraints;

public abstract class LayoutUtils {
    public static final int ZERO_INT;
    public static final long ZERO_SIZE;

    static {
        ZERO_INT = 0;
        ZERO_SIZE = Constraints.create(0, 0, 5);
    }

    public static final long roundSize(long roundSize) {
        int width = MathHelpers.roundToInt(Float.intBitsToFloat((int) (roundSize >> 32)));
        // Width sits in the high 32 bits and height in the low 32 bits. Masking the rounded height
        // keeps a negative height from sign-extending over the width. Example: 10.6 by 3.2 packs
        // to 11 and 3.
        return (MathHelpers.roundToInt(Float.intBitsToFloat((int) (roundSize & 4294967295L))) & 4294967295L) | ((long) width << 32);
    }

    /**
     * Never returns normally: it always throws IllegalArgumentException with a message naming the
     * type.
     */
    public static void throwUnsupportedType(String str) {
        String hint = StringConcat.concat("If you wish to display this ", str, ", use androidx.compose.foundation.Image.");
        throw new IllegalArgumentException(AppEventUtils.concat("Unsupported type: ", str, ". ", hint));
    }
}
