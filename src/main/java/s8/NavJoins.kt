/*
 * Exposes NavController.navigate(route) as a static callable from Java that takes the route as any
 * object.
 */
@file:Suppress("ClassName")

package s8

/** NavController.navigate(route) under R8's name (package s8), as app.protocol.CaseInvoker kind 9 calls it. */
object z {
    @JvmStatic fun b(navController: androidx.navigation.NavController, route: Any) = navController.navigate(route)
}
