/*
 * Draws a timed crossfade in which the end painter fades in over a set duration above the start
 * painter, which can also fade out. Each draw measures the time since the first draw, and bumping
 * a state counter requests another frame until progress reaches one. After that, only the end
 * painter is drawn. The caller's alpha and color filter are stored and applied to both painters,
 * and each painter is scaled by the content scale and centered.
 */
package app.render2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeSource

class CrossfadePainter(
    start: Painter?,
    private val end: Painter?,
    private val contentScale: ContentScale,
    private val duration: Duration,
    private val fadeStart: Boolean,
) : Painter() {

    private val timeSource = TimeSource.Monotonic
    private var startMark: TimeSource.Monotonic.ValueTimeMark? = null

    private var finished = false
    private val repeatCount = mutableIntStateOf(0)
    private var colorFilter: ColorFilter? = null

    /**
     * Takes the larger value on each axis, so 100x50 and 80x120 give 100x120. A missing painter
     * counts as Size.Zero, and an unspecified size on either side makes the result unspecified.
     */
    override val intrinsicSize: Size =
        run {
            val startSize = start?.intrinsicSize ?: Size.Zero
            val endSize = end?.intrinsicSize ?: Size.Zero

            if (startSize.isSpecified && endSize.isSpecified) {
                Size(
                    max(startSize.width, endSize.width),
                    max(startSize.height, endSize.height),
                )
            } else {
                Size.Unspecified
            }
        }

    /**
     * Holds the start painter while the fade runs.
     */
    private var endPainter: Painter? = start
    private var alpha: Float = 1.0f

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        if (finished) {
            drawPainter(
                painter = end,
                alpha = alpha,
            )
            return
        }

        if (startMark == null) {
            startMark = timeSource.markNow()
        }

        // For example, 150 ms elapsed of 300 ms gives 0.5. The raw value can pass 1, so it is
        // clamped for drawing, while the unclamped value decides when the fade is finished.
        val rawProgress = startMark!!.elapsedNow().inWholeMilliseconds.toFloat() /
            duration.inWholeMilliseconds
        val progress = rawProgress.coerceIn(0f, 1f)

        val startAlpha = progress * alpha
        // With alpha 1 and progress 0.25, the end painter draws at 0.25 and the start painter at
        // 0.75 when fadeStart is set, otherwise at 1.
        val endAlpha = if (fadeStart) alpha - startAlpha else alpha
        // This is set before drawing, so the last frame still draws both painters at their final
        // alphas.
        finished = rawProgress >= 1f

        drawPainter(
            painter = endPainter,
            alpha = endAlpha,
        )
        drawPainter(
            painter = end,
            alpha = startAlpha,
        )

        if (finished) {
            // Later draws take the early branch above, so the start painter is never drawn again.
            endPainter = null
            return
        }

        // Changing the state schedules the next frame of the fade.
        repeatCount.intValue += 1
    }

    private fun DrawScope.drawPainter(
        painter: Painter?,
        alpha: Float,
    ) {
        // Null painters and alphas of zero or below draw nothing.
        if (painter == null || alpha <= 0f) return

        val dstSize = size
        val srcSize = painter.intrinsicSize

        // The content scale is used only when both sizes are known and non-empty. Otherwise the
        // painter fills the destination.
        val dstScaledSize = if (
            srcSize.isUnspecified ||
            srcSize.isEmpty() ||
            dstSize.isUnspecified ||
            dstSize.isEmpty()
        ) {
            dstSize
        } else {
            srcSize * contentScale.computeScaleFactor(srcSize, dstSize)
        }

        if (dstSize.isUnspecified || dstSize.isEmpty()) {
            with(painter) {
                draw(dstScaledSize, alpha, colorFilter)
            }
            return
        }

        // Centers the scaled content. For example, a 200 wide area and a 100 wide image give an
        // offset of 50. A larger image gives a negative offset, so it overflows equally on both
        // sides.
        val offsetX = (dstSize.width - dstScaledSize.width) / 2f
        val offsetY = (dstSize.height - dstScaledSize.height) / 2f

        inset(offsetX, offsetY) {
            with(painter) {
                draw(dstScaledSize, alpha, colorFilter)
            }
        }
    }
}
