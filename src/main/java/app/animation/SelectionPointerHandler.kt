/*
 * Runs the selection tap handling for as long as the pointer input coroutine lives.
 */
package app.animation

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.reader.SelectionConfig
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewConfiguration

class SelectionPointerHandler(
    private val viewConfiguration: ViewConfiguration,
    private val config: SelectionConfig,
    private val onStart: State<*>,
    private val onEnd: State<*>,
    private val onMiddle: State<*>,
    private val touchSlop: Float
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The tap timeout is read once per invoke and shared by every gesture.
        val tapTimeout = viewConfiguration.timeoutMillis()
        // Each pass handles one gesture with a fresh SelectionGestureCoroutine. The loop ends only
        // when the coroutine is cancelled or throws.
        while (true) {
            awaitPointerEventScope {
                with(SelectionGestureCoroutine(
                    config,
                    tapTimeout,
                onStart,
                onEnd,
                onMiddle,
                touchSlop
                )) { invoke() }
            }
        }
    }
}
