/*
 * Builds a lookup table once at class load, sized to the number of c0_2 constants, and fills slots
 * 0 to 2 with 1 to 3 for switch statements.
 */
package ktor.types.mapping;

import app.settings.c0_2;

public abstract class VarianceMapping {
    // Ordinal lookup table for switches over c0_2.
    public static final int[] $SwitchMap$fn$c0_2;

    static {
        int[] values = new int[c0_2.values().length];
        // Each store has its own try, so a NoSuchFieldError leaves only that slot at 0 and the
        // other slots still get filled.
        try {
            c0_2 variance = c0_2.INVARIANT;
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            c0_2 variance = c0_2.INVARIANT;
            values[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            c0_2 variance = c0_2.INVARIANT;
            values[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fn$c0_2 = values;
    }
}
