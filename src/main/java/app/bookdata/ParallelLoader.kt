package app.bookdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Builds a coroutine that combines the latest values of [first] and [second] and hands every
 * combined value to [block], run on [params].
 */
inline fun <A, B, R> loadInParallel(
    first: MutableStateFlow<A>,
    second: MutableStateFlow<B>,
    params: FetchInput,
    crossinline transform: suspend (A, B) -> R,
    crossinline block: suspend FetchInput.(R) -> Unit
): suspend CoroutineScope.() -> Unit = {
    combine(first, second) { a, b -> transform(a, b) }.collect { params.block(it) }
}
