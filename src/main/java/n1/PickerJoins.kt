// A suspend lambda of the font sheet's picker (package n1; its kind 4, another version's controller,
// exists nowhere).
@file:JvmName("PickerJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package n1

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 1: a tapped option's scroll: the picker's list scrolls to the option (ActionRunner variant 0). */
class y_2(private val listState: LazyListState, private val index: Int, continuation: Continuation<*>?, private val kind: Int) :
    (Any?, Any?) -> Any? {
    /**
     * Scrolls the list with animation to index; animateScrollToItem suspends until the scroll ends
     * or is cancelled.
     */
    private val body: suspend CoroutineScope.() -> Unit = { listState.animateScrollToItem(index) }

    /**
     * Runs the suspend body through its compiled form, receiver scope first and continuation
     * second, so it can return COROUTINE_SUSPENDED while the scroll is still running.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as (Any?, Any?) -> Any?)(scope, continuation)
}
