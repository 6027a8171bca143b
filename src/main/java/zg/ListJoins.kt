// kotlin.collections.listOf under R8's name (package zg).
@file:JvmName("ListJoins")
@file:Suppress("ClassName")

package zg

/**
 * Gives the same result as ArrayUtils.listOf: the array's elements, in order, as a list.
 */
object b_2 {
    /** listOf(elements). */
    @JvmStatic fun F(elements: Array<*>): List<Any?> = elements.toList()
}
