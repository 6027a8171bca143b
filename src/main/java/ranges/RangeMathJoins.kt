// Joins the renamed range helper (package ranges) to kotlin.ranges.
@file:JvmName("RangeMathJoins")

package ranges

/**
 * A static clamp callable from Java; coerceIn throws IllegalArgumentException when min exceeds
 * max.
 */
object RangeMath {
    /** kotlin.ranges.coerceIn. */
    @JvmStatic fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
}
