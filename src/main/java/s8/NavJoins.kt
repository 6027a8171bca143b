@file:Suppress("ClassName")

package s8

/** NavController.navigate(route) under R8's name (package s8), as app.protocol.CaseInvoker kind 9 calls it. */
object z {
    @JvmStatic fun b(navController: androidx.navigation.NavController, route: Any) = navController.navigate(route)
}

/** The back-stack entry under R8's name, as app/audiobook/ui/ComposeLambda2 kind 4 takes it. */
typealias j_2 = androidx.navigation.NavBackStackEntry

/** The navigate call's options builder under R8's name, as app/compose/bridge/NavigationMapper kind 4 sets it (its fields: NavigationMapperJoins.kt). */
typealias d0_2 = androidx.navigation.NavOptionsBuilder

/** The popUpTo block's builder under R8's name. */
typealias m0_2 = androidx.navigation.PopUpToBuilder
