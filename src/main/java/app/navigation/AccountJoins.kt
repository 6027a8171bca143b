@file:Suppress("ClassName")

package app.navigation

/** The navigator under the name that the account status section (app/account/compose/AccountScreensKt) takes it by. */
typealias c_2 = AppNavigator
