package app.premium.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** Modifier.background(brush) (k0.p_2.e), as the plans screen paints its gradient. */
fun p_2.e(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
