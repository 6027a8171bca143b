// kotlin.collections' functions under R8's names (package lm), as the reader's screen calls them.
@file:JvmName("CollectionJoins")
@file:Suppress("ClassName")

package lm

/**
 * O0 with a count beyond the size returns every element, and a negative count throws; o0 gives
 * null for negative indexes too.
 */
object p_2 {
    /** getOrNull: the element at [index], or null outside the list. */
    @JvmStatic fun o0(index: Int, list: List<*>): Any? = list.getOrNull(index)

    /** take: the first [count] elements (the home screen's rows). */
    @JvmStatic fun O0(list: Iterable<*>, count: Int): List<Any?> = list.take(count)
}

/**
 * asList gives a fixed-size list backed by the array, so later writes to the array show through
 * it.
 */
object o_2 {
    /** Array.asList. */
    @JvmStatic fun Q(array: Array<*>): List<Any?> = array.asList()
}

/**
 * The same empty instance on every read; it cannot be added to.
 */
object u_2 {
    /** EmptyList, kotlin's empty list (the dictionary sheet's definitions while none are in). */
    @JvmField val a: List<Nothing> = emptyList()
}

/**
 * A plain iterable cannot be counted without iterating it, so it gets default; a List of 3 gives 3
 * whatever default is.
 */
object q_2 {
    /** collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic fun V(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
