/*
 * Immutable hue, saturation and lightness triple whose equality, hashing and text form all use the
 * three float fields.
 */
package app.theme;

import app.util.HashCodes;

public final class Hsl {
    public final float hue;
    public final float saturation;
    public final float lightness;

    public Hsl(float hue, float saturation, float lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hsl)) {
            return false;
        }
        Hsl other = (Hsl) obj;
        // Float.compare rather than == makes NaN equal to NaN and keeps 0.0 distinct from -0.0.
        if (Float.compare(this.hue, other.hue) != 0) {
            return false;
        }
        if (Float.compare(this.saturation, other.saturation) != 0) {
            return false;
        }
        return Float.compare(this.lightness, other.lightness) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode follows the same bit-level equality as Float.compare, so Hsl values that
        // are equal also hash alike.
        int i = Float.hashCode(this.hue) * 31;
        int result = HashCodes.combineFloat(this.saturation, i, 31);
        return Float.hashCode(this.lightness) + result;
    }

    @Override
    public final String toString() {
        return "Hsl(h=" + this.hue + ", s=" + this.saturation + ", l=" + this.lightness + ")";
    }
}
