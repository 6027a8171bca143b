@file:JvmName("NavControllerJoins")
package app.session

/** The navigation helper that app/discover/ViewModelAction0 calls, which exists nowhere: navigates to a typed route. */
object NavController {
    @JvmStatic
    fun navigateTo(navController: androidx.navigation.NavController, route: Any) {
        navController.navigate(route)
    }
}
