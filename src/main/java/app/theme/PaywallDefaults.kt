/*
 * Holds the paywall's 24dp start and end content padding, as one shared instance.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The paywall's horizontal content padding, shared by its plan list and its subscribe section. */
object PaywallDefaults {
    class ContentPadding(val start: Dp, val end: Dp)

    val contentPadding = ContentPadding(24.dp, 24.dp)
}
