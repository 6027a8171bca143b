/*
 * An immutable pair of float left and float width, with value-based equals, hashCode and toString.
 */
package app.books.screen;

public final class ChipPosition {
    public final float left;
    public final float width;

    public ChipPosition(float left, float width) {
        this.left = left;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipPosition)) {
            return false;
        }
        ChipPosition chipPosition = (ChipPosition) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f. This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.left, chipPosition.left) != 0 || Float.compare(this.width, chipPosition.width) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // left is weighted by 31 and width is added. For example, (1, 2) and (2, 1) hash
        // differently, which fits an equals that compares both fields in order.
        return Float.hashCode(this.width) + (Float.hashCode(this.left) * 31);
    }

    @Override
    public final String toString() {
        // Prints both fields by name, for example ChipPosition(left=0.0, width=12.5).
        return "ChipPosition(left=" + this.left + ", width=" + this.width + ")";
    }
}
