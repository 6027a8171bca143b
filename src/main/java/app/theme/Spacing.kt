/*
 * Provides one shared PaddingValues of 8dp on all four sides for list content.
 */
package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Exists nowhere: written from its caller, the category screen's list (app/actions/
 * CategoryScreenContent variant 1), which adds the list padding's bottom (8, its comment's
 * example) below the screen's own.
 */
object Spacing {
    val listPadding = PaddingValues(8.dp)
}
