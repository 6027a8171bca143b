package app.ui

/** The settings view model under the name that app.protocol.CaseInvoker kinds 9 and 11 give it. */
typealias ChatViewModel = app.ui.settings.SettingsViewModel
