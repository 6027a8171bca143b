/*
 * Converts a size between sp and dp by passing the value and the two paired tables to
 * InterpolationUtils.interpolate, with fromSpValues[i] matching toDpValues[i]. The two directions
 * differ only in which table is searched and which supplies the answer. The tables are checked
 * once at construction and compared by content, so two converters built from equal arrays are
 * equal and hash alike.
 */
package app.fontscale

import app.interpolation.InterpolationUtils
import java.util.Arrays

/**
 * Converts between sp and dp by interpolating over two paired lookup tables.
 */
class FontScaleConverter(
        @JvmField val fromSpValues: FloatArray,
        @JvmField val toDpValues: FloatArray
) : app.fontscale.SearchResult {
    /**
     * Rejects tables of different lengths or empty tables, since interpolation pairs entries by
     * index and needs at least one point.
     */
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return InterpolationUtils.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return InterpolationUtils.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${Arrays.toString(fromSpValues)}" +
                ", toDpValues=${Arrays.toString(toDpValues)}" +
                "}"
    }
}
