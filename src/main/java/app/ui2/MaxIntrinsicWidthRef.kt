package app.ui2

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object that returns a measurable's maximum intrinsic width for a given height.
 */
object MaxIntrinsicWidthRef : (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, height: Int): Int = measurable.maxIntrinsicWidth(height)
}
