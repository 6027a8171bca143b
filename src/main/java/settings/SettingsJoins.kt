/*
 * Aliases only; nothing here adds behaviour to the settings view model.
 */
package settings

// The settings view model and its state under the names that m1.p0_2 kind 3 gives them.

typealias SettingsViewModel = app.ui.settings.SettingsViewModel
typealias SettingsState = app.ui.settings.SettingsState
