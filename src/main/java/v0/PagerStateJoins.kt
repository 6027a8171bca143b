// foundation's pager state under R8's names (package v0), as the reader's pager remembers it
// (rememberPagerState inlined: its state class and saver are private to foundation, so they are
// made here over the public PagerState factory).
@file:JvmName("PagerStateJoins")
@file:Suppress("ClassName")

package v0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import java.util.WeakHashMap

/** The page count of a pager state made by [newPagerState], as state that the screen updates. */
private val pageCounts = WeakHashMap<PagerState, MutableState<() -> Any?>>()

/** A pager state at [initialPage] whose page count follows [F]. */
fun newPagerState(initialPage: Int, offsetFraction: Float, pageCount: () -> Any?): PagerState {
    // The count function lives in state so the screen can replace it through F. The PagerState
    // lambda reads count.value on every call, so the pager follows the newest function.
    val count = mutableStateOf(pageCount)
    // The function's result must be an Int, or the cast throws. Entries are weakly keyed, so an
    // entry goes once its PagerState is unreachable. A state restored by G starts with a count of
    // 0 until the screen sets F.
    return PagerState(initialPage, offsetFraction) { count.value() as Int }.also { pageCounts[it] = count }
}

/** The page count's function, as state. */
val PagerState.F: MutableState<() -> Any?> get() = pageCounts.getOrPut(this) { mutableStateOf({ pageCount }) }

/** The pager state's saver: its page and offset (the count is set again by the screen). */
val G: Saver<PagerState, *> = listSaver(
    save = { listOf<Any>(it.currentPage, it.currentPageOffsetFraction) },
    restore = { newPagerState(it[0] as Int, it[1] as Float) { 0 } },
)

/** MutableState's setter, as the decompiled pager calls it. */
fun <T> MutableState<T>.setValue(value: T) {
    // A plain assignment that gives callers a function form of the property setter.
    this.value = value
}
