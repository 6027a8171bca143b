/*
 * Folds a float into a running hash: hash 0, multiplier 31 and value 0f give 0.
 */
package app.util

/** The step of a data class's hashCode that folds in a Float component. */
object HashCodes {
    @JvmStatic
    fun combineFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
