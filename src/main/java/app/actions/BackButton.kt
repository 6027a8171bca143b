/*
 * Draws a back-arrow icon button for a top bar by running a composable lambda with the caller's
 * composer.
 */
package app.actions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A top bar's back button (exists nowhere; written from its caller, the highlights' top bar,
 * app/compose/HighlightsScreenLambda kind 1): an icon button that runs [onClick].
 */
fun BackButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) {
    // A null modifier becomes the empty Modifier. The lambda is invoked directly with the caller's
    // composer and 0 as its changed flags, so the button joins the caller's composition.
    val body: @Composable () -> Unit = {
        IconButton(onClick = onClick, modifier = modifier ?: Modifier) {
            // "Back" is the icon's accessibility label.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
