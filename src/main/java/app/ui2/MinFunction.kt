/*
 * Returns the smaller of two Ints, so (7, 3) gives 3.
 */
package app.ui2

object MinFunction : Function2<Int, Int, Int> {
    override fun invoke(first: Int, second: Int): Int {
        return Math.min(first, second)
    }
}
