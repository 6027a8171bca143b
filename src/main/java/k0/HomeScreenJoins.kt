// The border modifier's element under its R8 name (k0.w_2(width, brush, shape)), as the home top
// bar builds its round button.
package k0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * This starts a fresh chain from Modifier instead of extending one, so callers must then chain it.
 * A width of 1.5f becomes 1.5.dp.
 */
fun w_2(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)
