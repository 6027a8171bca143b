/*
 * Composes the settings screen: it collects the settings view model's state, remembers the lambda
 * that m1.p0_2 builds from the navigator, the view model, the state holder and kind 3, and calls
 * its d with the current composer inside a box that takes the given padding and scrolls
 * vertically.
 */
package DS.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import app.ui.settings.SettingsViewModel

/**
 * The settings screen: the settings column (m1.p0_2 kind 3) over the view model's state, scrolled,
 * inside [padding]. The source names this entry twice without a body: the packed
 * DS.ui.ComposeBridge.d(view model, padding, navigator) and app/screens/ContentLambda kind 6's
 * restart of showAccount(onBack) (out); it is written once, here, with the arguments that the
 * column needs.
 */
@Composable
fun showAccount(viewModel: SettingsViewModel, padding: PaddingValues, navigator: AppNavigator) {
    val state = viewModel.state.collectAsState()
    // collectAsState hands back the same State holder on every recomposition, so the lambda is
    // built again only when the navigator or the view model changes.
    val column = remember(navigator, viewModel, state) { m1.p0_2(navigator, viewModel, state, 3) }
    Box(Modifier.padding(padding).verticalScroll(rememberScrollState())) { column.d(null, currentComposer, 0) }
}
