/*
 * Maps the settings column's section names onto the account screen's composables, passing each
 * call's arguments, composer and changed flags straight through.
 */
package profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.account.compose.AccountStatusSection
import app.account.compose.ConnectSection
import app.account.compose.HelpfulResourcesSection
import app.navigation.AppNavigator
import app.ui.settings.SettingsViewModel

/**
 * The settings column's sections under the names that m1.p0_2 kind 3 calls them by: those of
 * app/account/compose/AccountScreensKt.kt, whose arguments they have.
 */
object ProfileSections {
    /**
     * ProfileHeader forwards the modifier, state, view model and navigator to AccountStatusSection
     * in the same order.
     */
    @JvmStatic fun ProfileHeader(modifier: Modifier, state: State<*>, viewModel: SettingsViewModel, navigator: AppNavigator, composer: Composer, changed: Int) =
        AccountStatusSection(modifier, state, viewModel, navigator, composer, changed)

    /**
     * PreferencesSection shows the helpful resources section.
     */
    @JvmStatic fun PreferencesSection(viewModel: SettingsViewModel, composer: Composer, changed: Int) =
        HelpfulResourcesSection(viewModel, composer, changed)

    /**
     * AppInfo takes changed first and composer second, matching ConnectSection's order.
     */
    @JvmStatic fun AppInfo(changed: Int, composer: Composer) = ConnectSection(changed, composer)
}
