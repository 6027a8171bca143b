package app.premium

import app.navigation.AppNavigator

/** The premium top bar's back arrow (NavigateButton) calls navigateUp: AppNavigator's goBack. */
internal fun AppNavigator.navigateUp() = goBack()
