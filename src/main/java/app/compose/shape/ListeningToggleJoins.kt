// Listening mode's play/pause toggle (app/premium/ScreenLambda's default case) takes its shapes
// through CornerShapes.rounded: a shape of rounded corners of [radius] dp.
package app.compose.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object CornerShapes {
    /**
     * Builds a new shape on each call, with the same radius on all four corners: 8 gives 8 dp
     * corners.
     */
    @JvmStatic fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
