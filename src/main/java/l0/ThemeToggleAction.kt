/*
 * Flips the settings' dark mode away from the value that was captured when the click was built.
 */
package l0

import app.ui.settings.SettingsViewModel

/**
 * The settings column's theme row click (m1.p0_2 kind 3 builds kind 2 with the view model and the
 * dark mode it shows): kind 2 switches dark mode to the other value.
 */
class f_2(@JvmField val viewModel: SettingsViewModel, @JvmField val isDarkMode: Boolean, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 2 acts; any other kind makes the click do nothing.
        when (kind) {
            // Uses the captured isDarkMode, so two clicks before recomposition both set the same
            // value: a captured false sets true twice.
            2 -> viewModel.setDarkMode(!isDarkMode)
        }
    }
}
