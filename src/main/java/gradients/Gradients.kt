// The featured card's scrim brush (app/audiobook/ui/FeaturedTodayContent): a vertical gradient over its colours.
package gradients

import androidx.compose.ui.graphics.Brush
import app.graphics.ColorAlpha

object Gradients {
    /**
     * Colours run top to bottom in list order across the full drawn height.
     */
    @JvmStatic
    fun toBrush(colors: List<ColorAlpha>): Brush = Brush.verticalGradient(colors.map { it.color })
}
