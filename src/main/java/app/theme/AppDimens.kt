/*
 * Holds the bottom inset added below a screen's last row; at 0.dp it adds no space.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's dimensions that the book details page reads. bottomInset is the extra space below a
 * screen's last row; its value is not in the source, and nothing in the build (no mini player)
 * covers the bottom of a screen, so it adds none.
 */
object AppDimens {
    val bottomInset: Dp = 0.dp
}
