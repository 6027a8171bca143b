// The colour scheme's roles under R8's names (Material 3's colour tokens) that the player's speed
// chips read their colours by (app/components/PlayerSettingsKt.chipButton).
@file:Suppress("ClassName")

package p1

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** A role of the colour scheme. */
class ColorRole(val color: (ColorScheme) -> Color)

/**
 * Each role is a function from a ColorScheme to a Color, so the chip's colour follows whichever
 * scheme the caller passes; c takes surfaceContainerHigh.
 */
object m_2 {
    /** The checked chip's container: the primary container. */
    @JvmField val b = ColorRole { it.primaryContainer }
    /** The unchecked and disabled chip's container: the surface container. */
    @JvmField val c = ColorRole { it.surfaceContainerHigh }
}
