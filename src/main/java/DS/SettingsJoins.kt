/*
 * Names the settings view model and its state for their callers.
 */
package DS

// The settings view model and its state under the names that the account sections
// (app/account/compose) and the settings rows (app/components/ComposeContentLambda kind 18) give them.

typealias ChatViewModel = app.ui.settings.SettingsViewModel
/**
 * The same class as ChatViewModel.
 */
typealias RatingRequest = app.ui.settings.SettingsViewModel
typealias TokenRecord = app.ui.settings.SettingsState
