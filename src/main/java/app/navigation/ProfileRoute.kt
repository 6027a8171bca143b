package app.navigation

import kotlinx.serialization.Serializable

// Routes that app/discover/ViewModelAction0 (kinds 5, 21, 26, 27) navigates to and that exist
// nowhere; written from its calls. The graph (home/MainScreen.kt) holds no screen for them yet.

/** The profile screen's route. */
@Serializable data object ProfileRoute

/** The settings screen's route. */
@Serializable data object SettingsRoute
