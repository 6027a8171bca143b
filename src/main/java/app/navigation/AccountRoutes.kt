package app.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The settings screen's route, opened by app.discover.ViewModelAction0 kinds 5 (the home top bar's
 * profile action) and 21 (the guest's rating notice); the ScreenConfig serializer of
 * app.provider.ProviderFactory names it AccountConfig.
 */
@Serializable
@SerialName("com.welnorio.navigation.ScreenConfig.AccountConfig")
data object ProfileRoute

/** The account's route, the settings column's Account row (ViewModelAction0 kinds 26 and 27); ProviderFactory's SettingsConfig. */
@Serializable
@SerialName("com.welnorio.navigation.ScreenConfig.SettingsConfig")
data object SettingsRoute

/** The sign-in route, the settings column's Sign in row (app.protocol.CaseInvoker kind 9); ProviderFactory's LoginConfig. */
@Serializable
@SerialName("com.welnorio.navigation.ScreenConfig.LoginConfig")
data object LoginRoute
