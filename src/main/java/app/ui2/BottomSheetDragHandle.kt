/*
 * Wraps drag-handle content in a tooltip host that shows the drag handle description. Inside a
 * full-size box it converts the tooltip spacing to pixels and reads the container size from
 * window-level state. It remembers the position provider and the visibility state, so they are
 * rebuilt only when their keys change.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.playback.TooltipMutex
import app.playback.getStringResource
import com.welnorio.R

val DragHandleSize = 22.0f
val DragHandleSpring = i0.d_2.p(300, 2, i0.x_2.a)

/** Shows [content] in a box with a tooltip carrying the drag handle description. */
@Composable
fun DragHandleWithTooltip(modifier: Modifier, content: @Composable () -> Unit) {
    val description = getStringResource(R.string.m3c_bottom_sheet_drag_handle_description)
    Box(q0.t1_2.d(Modifier, 1.0f), e2.c_2.e) {
        val spacingPx = with(LocalDensity.current) { TooltipAnchorSpacing.roundToPx() }
        // The size state is created lazily on first read.
        val windowInfo = f3.n1_2.t.current as f3.z1_2
        // Clearing the factory after its first use means later compositions reuse the stored state
        // and never call it again.
        if (windowInfo.b == null) {
            val initial = windowInfo.a?.invoke() as f3.q1_2? ?: f3.q1_2.c
            windowInfo.b = mutableStateOf(initial)
            windowInfo.a = null
        }
        val containerSize = (windowInfo.b!!.value as f3.q1_2).a
        // A new provider is built whenever the pixel spacing or the container size changes.
        val positionProvider = remember(spacingPx, containerSize) {
            AnchoredPositionProvider(spacingPx, containerSize)
        }
        val mutex = TooltipMutex.shared
        // The false key never changes, so a new visibility state is created only when the shared
        // mutex instance changes.
        val tooltipState = remember(false, mutex) { TooltipVisibilityState(mutex) }
        TooltipHost(
            positionProvider,
            { DragHandleTooltipContent(description) },
            tooltipState,
            modifier,
            false,
            content,
        )
    }
}
