package c0

/** kotlin.comparisons' compareValues under its shrunk name (app/account/BookOrderComparator). */
object a_2 {
    @JvmStatic
    fun k(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
