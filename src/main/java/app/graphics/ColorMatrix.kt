/*
 * Wraps a float array as a matrix value, with a hash code and a string form that both follow the
 * array's contents element by element.
 */
package app.graphics

class ColorMatrix(val values: FloatArray) {

    override fun equals(other: Any?): Boolean {
        if (other !is ColorMatrix) return false

        // Arrays are compared by reference
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        return values.contentHashCode()
    }

    override fun toString(): String {
        return "ColorMatrix(values=${values.contentToString()})"
    }
}
