/*
 * Acts as both a layout modifier and a Coil size resolver. Each measure pass records its
 * constraints, and size() turns their maximums into a pixel size for loading. While the
 * constraints are zero, size() suspends, and its continuation goes into a list that the next
 * measure pass with non-zero constraints resumes and empties. The modifier places its child
 * unchanged at the child's measured size.
 */
package app.render2

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RequestDrawable : SizeResolver, LayoutModifier {

    // Zero until the first measure pass, so size() waits for it.
    private var constraints: Constraints = Constraints.fixed(0, 0)
    /**
     * The list is swapped for a new one before resuming, so no waiter changes the list being
     * iterated.
     */
    private var jobs = ArrayList<CancellableContinuation<Unit>>()

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Constraints are recorded before the child is measured, so waiting size() calls resume
        // during this pass.
        setConstraints(constraints)

        val placeable = measurable.measure(constraints)
        return layout(
            width = placeable.width,
            height = placeable.height,
        ) {
            placeable.placeRelative(0, 0)
        }
    }

    override suspend fun size(): Size {
        // A zero maximum on either axis counts as not measured yet, so the call waits.
        if (constraints.isZero) {
            var job: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    job = continuation
                    jobs.add(continuation)
                }
            } finally {
                // This runs on cancellation too, so a cancelled waiter is not left in the list.
                jobs.remove(job)
            }
        }

        // An unbounded axis becomes Undefined. For example, a vertical scroll gives a pixel width
        // and an Undefined height.
        val width = constraints.maxWidth
            .let { targetWidth ->
                if (targetWidth == Constraints.Infinity) {
                    Dimension.Undefined
                } else {
                    Dimension.Pixels(targetWidth)
                }
            }

        val height = constraints.maxHeight
            .let { targetHeight ->
                if (targetHeight == Constraints.Infinity) {
                    Dimension.Undefined
                } else {
                    Dimension.Pixels(targetHeight)
                }
            }

        return Size(width, height)
    }

    private fun setConstraints(constraints: Constraints) {
        this.constraints = constraints

        if (!constraints.isZero) {
            val copy = jobs
            if (copy.isNotEmpty()) {
                jobs = ArrayList()

                copy.forEach {
                    it.resume(Unit)
                }
            }
        }
    }
}
