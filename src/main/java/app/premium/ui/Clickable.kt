// Modifier.background with a brush under the name the featured card (app/audiobook/ui/FeaturedTodayContent) calls it by.
package app.premium.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/**
 * Returns the given modifier with the brush painted behind the content; only a background is
 * added, with no click handling.
 */
object Clickable {
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
