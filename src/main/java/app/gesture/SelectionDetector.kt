/*
 * Waits inside a pointer-input scope for one tracked pointer to lift. It gives up if the pointer
 * strays past a slop distance or drops out of the events.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

/**
 * The reader's tap detection (exists nowhere; written from its caller, app/animation's
 * DownWaitCoroutine): the wait for the pressed pointer to lift.
 */
object SelectionDetector {
    /**
     * The pointer [id]'s lift, or null when the gesture is cancelled: the pointer moves more than
     * [slop] away from where it went [down]. As with the down (SelectionGestureCoroutine), events
     * that the page's selectable text consumed count too.
     */
    suspend fun AwaitPointerEventScope.awaitUp(id: PointerId, down: Offset, slop: Float, pass: PointerEventPass): PointerInputChange? {
        while (true) {
            // An event that no longer reports the tracked pointer ends the wait with null.
            val change = awaitPointerEvent(pass).changes.firstOrNull { it.id == id } ?: return null
            // The lift is checked before the distance, so a pointer that lifts beyond slop still
            // answers its change.
            if (change.changedToUpIgnoreConsumed()) return change
            // Distance is measured in a straight line from the down position: with slop 8, a move
            // of (6, 6) is about 8.49 and cancels.
            if ((change.position - down).getDistance() > slop) return null
        }
    }
}
