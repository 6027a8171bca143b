// The brush under its R8 name (app.measurement.b0_2), as the plans screen fills its background: a
// vertical gradient of its colour stops, solid at the top and fading out at the bottom.
@file:Suppress("ClassName")

package app.measurement

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object b0_2 {
    /**
     * Brush.verticalGradient spaces the stops evenly down the height. With two colours, the first
     * sits at the top edge and the second at the bottom.
     */
    @JvmStatic fun h(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
