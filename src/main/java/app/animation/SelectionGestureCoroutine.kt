/*
 * Turns one pointer gesture into a tap on one of three horizontal zones. It waits for a first
 * down, gives up if config is not initialized, then waits up to tapTimeout for that pointer to
 * lift. A timely lift is routed by its x position to the lambda held in onStart, onEnd or
 * onMiddle.
 */
package app.animation

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.DebugLog
import app.reader.SelectionConfig
import androidx.compose.runtime.State

class SelectionGestureCoroutine(
    private val config: SelectionConfig, private val tapTimeout: Long,
    private val onStart: State<*>,
    private val onEnd: State<*>, private val onMiddle: State<*>, private val touchSlop: Float
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val scope = this
        val down = awaitFirstDown(false, PointerEventPass.Final)
        if (!config.isInitialized) {
            return
        }
        DebugLog.log("SELECTION", "Got first down!")
        // A null result, whether from the timeout or from awaitUp, fires no action.
        val up = withTimeoutOrNull(tapTimeout) { with(DownWaitCoroutine(down, touchSlop)) { invoke() } } as PointerInputChange?
        DebugLog.log("SELECTION", "Got up or cancellation")
        if (up != null) {
            DebugLog.log("SELECTION", "Up was not cancelled")
            if (up.uptimeMillis - down.uptimeMillis < tapTimeout) {
                val x = up.position.x
                // Tap zones split the width into thirds
                val value = scope.size.width / 3.0f
                DebugLog.log("SELECTION", "action")
                // For a width of 900, value is 300: x of 250 goes to onStart, 300 to 600 goes to
                // onMiddle, and anything above 600 goes to onEnd.
                if (x < value) {
                    (onStart.value as () -> Unit).invoke()
                } else {
                    if (x > value * 2.0f) {
                        (onEnd.value as () -> Unit).invoke()
                    } else {
                        (onMiddle.value as () -> Unit).invoke()
                    }
                }
            }
        }
    }
}
