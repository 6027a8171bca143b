/*
 * Wraps a sheet follow-up as a suspend function object that a coroutine can launch. Each call runs
 * the two-argument DelayedCallbackJob with the stored sheet state and callback, and the scope it
 * receives is not used.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.dialog

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The names that the narrator row's tap (app/actions/LaunchCallback) and its follow-up
// (DelayedCallbackJob.kt) use.

/**
 * The suspend lambda that LaunchCallback launches (`new DelayedCallbackJob(state, callback, null, 1)`):
 * the first commit's DelayedCallbackJob function.
 */
class DelayedCallbackJob(
    private val state: SheetState,
    private val callback: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Two arguments cannot match this class's four-parameter constructor, so this call reaches the
     * other DelayedCallbackJob declaration and does not build a new object.
     */
    override suspend fun invoke(scope: CoroutineScope) = DelayedCallbackJob(state, callback)
}

/** The sheet's await: it returns once the sheet has hidden (SheetState.hide). */
suspend fun SheetState.await() = hide()
