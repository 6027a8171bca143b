/*
 * Draws a Material 3 slider thumb for the premium screens, passing the caller's interaction source
 * and enabled flag straight to SliderDefaults.Thumb with theme-derived colors.
 */
package app.premium

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** Slider thumb with a primary thumb and a faded thumb while disabled. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PremiumSliderThumb(
	interactionSource: MutableInteractionSource,
	enabled: Boolean,
) {
	// The thumb is a narrow bar 5 dp wide and 20 dp tall. Colors are read from MaterialTheme
	// during composition, so they follow the active color scheme. The disabled color is onSurface
	// at 12% alpha.
	SliderDefaults.Thumb(
		interactionSource = interactionSource,
		colors = SliderDefaults.colors(
			thumbColor = MaterialTheme.colorScheme.primary,
			disabledThumbColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
		),
		enabled = enabled,
		thumbSize = DpSize(5.dp, 20.dp),
	)
}
