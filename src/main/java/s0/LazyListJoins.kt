// Joins the renamed lazy-list names (package s0) to the served androidx.compose.foundation 1.12.0.
@file:JvmName("LazyListJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package s0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * a remembers one LazyListState per call site; rememberLazyListState keeps it across
 * recompositions, starting at item 0 with offset 0.
 */
object x_2 {
    /** rememberLazyListState() at the first item, read with the caller's composer. */
    @JvmStatic fun a(composer: Composer): LazyListState {
        // Wrapped in a composable lambda so plain code can call it as a (Composer, Int) function
        // with the caller's composer; the changed flags are 0.
        val body: @Composable () -> LazyListState = { rememberLazyListState() }
        // The lambda must run on the composer that is composing right now, or the state is not
        // remembered in the caller's slot.
        return (body as (Composer, Int) -> LazyListState)(composer, 0)
    }
}

/** state.scrollToItem(index) in its compiled form: suspends on the caller's continuation. */
fun LazyListState.Companion.i(state: LazyListState, index: Int, continuation: Continuation<Unit>): Any? =
    suspend { state.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(continuation)
