package app.ui2

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object that returns a measurable's minimum intrinsic height for a given width.
 */
object MinIntrinsicHeightRef : (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, width: Int): Int = measurable.minIntrinsicHeight(width)
}
