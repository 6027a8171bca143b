/*
 * Exposes Compose's bold font weight as a static Java field.
 */
package app.text

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's values under the name the player's control icons read. */
object FontWeights {
    @JvmField val BOLD = FontWeight.Bold
}
