// The navigation call that app.discover.ViewModelAction0 makes as `NavController.navigateTo(navController, route)`.
@file:JvmName("NavController")

package app.session

/** Navigates [navController] to the type-safe [route]. */
fun navigateTo(navController: androidx.navigation.NavController, route: Any) = navController.navigate(route)
