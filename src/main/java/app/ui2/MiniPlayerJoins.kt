// The mini player's content (app/player/ControlsLambda) reads two colours of its scheme
// (Material 3's ColorScheme) as fields `background` and `accent`; Java reads
// them through these. Taken, by use: the titles' colour is the surface's content colour (the
// first commit's ProgressButton writes its title in onSurface), the loading wheel's the primary
// colour (its ProgressIndicator's).
package app.ui2

import androidx.compose.material3.ColorScheme

/**
 * Static methods that read colours from a Material 3 ColorScheme as packed Longs for Java callers.
 * accent and primary return the same value, the scheme's primary colour.
 */
object AppColorValues {
    /**
     * Returns onSurface, the colour for content drawn on a surface, not the surface colour itself.
     */
    @JvmStatic fun background(colors: ColorScheme): Long = colors.onSurface.value.toLong()
    @JvmStatic fun accent(colors: ColorScheme): Long = colors.primary.value.toLong()

    // Listening mode's play/pause toggle (app/premium/ScreenLambda) reads these two by their names.
    @JvmStatic fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()
    @JvmStatic fun onPrimary(colors: ColorScheme): Long = colors.onPrimary.value.toLong()
}
