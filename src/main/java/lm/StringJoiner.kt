package lm

// kotlin.collections' map under the name Languages imports (package lm, R8's name for
// kotlin.collections), the transform first.

object StringJoiner {
    /** map: one item per element of [list], in its order. */
    @JvmStatic fun <T, R> transform(mapper: (T) -> R, list: Iterable<T>): List<R> = list.map(mapper)
}
