/*
 * Navigates a NavController to the string route made of a PathRoute's path followed directly by
 * its query, with no separator added.
 */
package navcore

import androidx.navigation.NavController
import navigation.PathRoute

/** Navigates [navController] to a route given by its path (BookActionHandler kind 1). */
object Navigation {
    fun navigate(navController: NavController, route: PathRoute) = navController.navigate(route.path + route.query)
}
