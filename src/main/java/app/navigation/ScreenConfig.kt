package app.navigation

/** The base of the navigation routes' configs (the type-safe routes that AppNavigator navigates to). */
abstract class ScreenConfig
