// The Material 3 name that listening mode's play/pause content (app/ui3/PlayPauseButton) calls
// while the player loads, joined to the served material3 1.5.0.
@file:Suppress("ClassName", "UNCHECKED_CAST")

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3ExpressiveApi::class)

package app.ui2

import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.WavyProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Material 3 CircularWavyProgressIndicator (indeterminate). */
object la_2 {
    /** modifier, color, trackColor, stroke, trackStroke, gapSize, amplitude, wavelength, waveSpeed; a set bit of defaults takes that argument's default. */
    @JvmStatic fun b(
        modifier: Modifier?, color: Long, trackColor: Long, stroke: Stroke?, trackStroke: Stroke?, gapSize: Float,
        amplitude: Float, wavelength: Float, waveSpeed: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Runs Material 3's indeterminate CircularWavyProgressIndicator inside the caller's
        // composition: a composable lambda is cast to (Composer, Int) and called with the caller's
        // composer and 0, turning packed Long colours and raw dp Floats into the indicator's
        // arguments. The defaults mask runs from bit 1 for modifier to bit 256 for waveSpeed. With
        // bits 1, 8 or 16 clear, modifier, stroke or trackStroke must be non-null, because each is
        // unwrapped with !!. A defaulted amplitude is 1f, and a defaulted waveSpeed equals the
        // wavelength in use: defaults = 256 with wavelength 20f gives both Dp(20f), and 384 gives
        // both CircularWavelength.
        val body: @Composable () -> Unit = {
            val length = if (defaults and 128 != 0) WavyProgressIndicatorDefaults.CircularWavelength else Dp(wavelength)
            CircularWavyProgressIndicator(
                modifier = if (defaults and 1 != 0) Modifier else modifier!!,
                color = if (defaults and 2 != 0) WavyProgressIndicatorDefaults.indicatorColor else Color(color.toULong()),
                trackColor = if (defaults and 4 != 0) WavyProgressIndicatorDefaults.trackColor else Color(trackColor.toULong()),
                stroke = if (defaults and 8 != 0) WavyProgressIndicatorDefaults.circularIndicatorStroke else stroke!!,
                trackStroke = if (defaults and 16 != 0) WavyProgressIndicatorDefaults.circularTrackStroke else trackStroke!!,
                gapSize = if (defaults and 32 != 0) WavyProgressIndicatorDefaults.CircularIndicatorTrackGapSize else Dp(gapSize),
                amplitude = if (defaults and 64 != 0) 1f else amplitude,
                wavelength = length,
                waveSpeed = if (defaults and 256 != 0) length else Dp(waveSpeed),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
