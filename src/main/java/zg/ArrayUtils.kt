package zg

// kotlin.collections' list builders under the name Languages imports (package zg, R8's name for
// kotlin.collections; its listOf is also zg.b_2.F).

object ArrayUtils {
    /** listOf(elements): the supported languages. */
    @JvmStatic fun listOf(elements: Array<*>): List<Any?> = elements.toList()

    /** listOf(element): a language's one alternate code or alias. */
    @JvmStatic fun <T> singletonList(element: T): List<T> = kotlin.collections.listOf(element)
}
