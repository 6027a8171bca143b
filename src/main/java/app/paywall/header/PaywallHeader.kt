/*
 * Shows the fixed title "Premium", centred across the full width in the theme's headlineMedium
 * style.
 */
package app.paywall.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** The paywall's title above its plans. */
@Composable
fun PaywallHeader() {
    // Full width lets TextAlign.Center centre the text on the screen rather than within the text's
    // own width.
    Text(
        "Premium",
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
    )
}
