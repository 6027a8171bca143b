package app.animation

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import app.gesture.SelectionDetector

/**
 * Waits for the pointer from down to lift. The touchSlop value is passed through to awaitUp.
 */
class DownWaitCoroutine(private val down: PointerInputChange, private val touchSlop: Float) {
    // A restricted scope's suspend calls take it as receiver (AwaitPointerEventScope).
    suspend operator fun AwaitPointerEventScope.invoke() =
        with(SelectionDetector) { awaitUp(down.id, down.position, touchSlop, PointerEventPass.Final) }
}
