// A solid-colour brush (l2.y0_2(color)), as the home top bar builds its button's border.
package l2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Reads the Long as a Color's packed bits, the same form in which u_2's colours are held.
 */
fun y0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
