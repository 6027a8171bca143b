/*
 * Forwards to the platform debug log and to stdlib's compareValues.
 */
package c0

/** kotlin.comparisons' compareValues under its shrunk name (app/account/BookOrderComparator). */
object a_2 {
    /** A debug log line (the download button's progress). */
    @JvmStatic
    fun C(tag: String, message: String) { android.util.Log.d(tag, message) }

    /**
     * null sorts before any value. Example: k(null, 3) is negative and k(2, 2) is zero.
     */
    @JvmStatic
    fun k(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
