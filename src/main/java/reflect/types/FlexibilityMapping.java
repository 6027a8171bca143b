/*
 * Builds a lookup table once at class load, sized to the number of QualifierKind constants. Slot 1
 * holds 1, slot 2 holds 2, and slot 0 stays 0.
 */
package reflect.types;

public abstract class FlexibilityMapping {
    // Ordinal lookup table for switches over QualifierKind.
    public static final int[] $SwitchMap$reflect$types$QualifierKind;

    static {
        int[] values = new int[QualifierKind.values().length];
        // The try around each store means a NoSuchFieldError skips only that slot.
        try {
            QualifierKind qualifier = QualifierKind.FORCE_FLEXIBILITY;
            values[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            QualifierKind qualifier = QualifierKind.FORCE_FLEXIBILITY;
            values[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflect$types$QualifierKind = values;
    }
}
