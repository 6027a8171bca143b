/*
 * Keeps a settings section's arguments so a restart can redraw it. Only kind 10,
 * AccountStatusSection, draws anything; other kinds leave the composition untouched.
 */
package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.account.compose.AccountStatusSection
import app.navigation.AppNavigator
import app.ui.settings.SettingsViewModel

/** Restart lambdas of the settings screen's sections; kind 10 restarts AccountStatusSection with its arguments. */
class ScreenRestartLambda(@JvmField val modifier: Modifier, @JvmField val state: State<*>, @JvmField val viewModel: SettingsViewModel,
    @JvmField val navigator: AppNavigator, @JvmField val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // changed or 1 sets the force bit before the value goes through q1.r_2.G; invoke's
            // second argument is ignored.
            10 -> AccountStatusSection(modifier, state, viewModel, navigator, composer, q1.r_2.G(changed or 1))
        }
    }
}
