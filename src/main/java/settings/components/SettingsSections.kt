// The settings column's sections that exist nowhere in the source, written from m1.p0_2 kind 3,
// which calls them: what the general and account sections hold it does not show, so they draw
// nothing; the sign-out button is a button that signs out.
@file:Suppress("UNCHECKED_CAST")

package settings.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.settings.SettingsViewModel

object SettingsSections {
    /**
     * Draws nothing and never touches the composer or the changed flags, so it adds no group to
     * the composition.
     */
    @JvmStatic fun GeneralSection(viewModel: SettingsViewModel, composer: Composer, changed: Int) {}

    @JvmStatic fun AccountSection(viewModel: SettingsViewModel, composer: Composer, changed: Int) {}

    /**
     * Calls the text button as a (Composer, Int) function with the caller's composer and changed
     * flags 0; a click calls onClick and drops its result.
     */
    @JvmStatic fun SignOutButton(onClick: () -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { TextButton(onClick = { onClick() }) { Text("Sign out") } }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
