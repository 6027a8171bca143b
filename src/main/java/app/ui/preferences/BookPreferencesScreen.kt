/*
 * Draws one Continue button centred on the screen and calls onFinished when it is tapped; the view
 * model and onSelected are accepted but never read.
 */
package app.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.SessionViewModel

/**
 * Onboarding's screen, which app/navigation2/NavRouteContent kind 0 composes (restarted as
 * IntroScreens.introPanel) and which exists nowhere: written as the shortest its callers show.
 * Its continue finishes onboarding ([onFinished]: the paywall, reached during onboarding);
 * [onSelected] (the paywall, not during onboarding) is taken as passed: no caller shows what
 * selects it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BookPreferencesScreen(viewModel: SessionViewModel, onFinished: () -> Unit, onSelected: () -> Unit) {
    // The column fills the whole screen and centres its content on both axes.
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        // Each tap calls onFinished again; nothing here blocks repeated taps.
        Button(onClick = onFinished) { Text("Continue") }
    }
}
