package m1

import app.ui.settings.SettingsViewModel
import app.ui.settings.signOut

/** The settings column's sign-out click (m1.p0_2 kind 3 builds kind 17 with the view model): kind 17 signs the user out. */
class r8_2(@JvmField val viewModel: SettingsViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> viewModel.signOut()
        }
    }
}
