// Shape names that the home top bar (app/audiobook/ui/ComposeLambda2.kt kind 0) builds: a corner
// size in dp (b_2) and a rounded-corner shape of four corner sizes (RoundedCornerShape).
@file:Suppress("ClassName")

package y0

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * b_2(12f) gives a fixed 12.dp corner; the Float is read as dp, not pixels.
 */
fun b_2(size: Float): CornerSize = CornerSize(size.dp)

/** A rounded-corner shape of a percentage of the shorter side, as continue listening's cover shadow takes it. */
object g_2 {
    // All four corners use the same percentage: 50 gives a pill or circle, and the library rejects
    // values outside 0 to 100.
    @JvmStatic fun a(percent: Int): androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(percent)
}
