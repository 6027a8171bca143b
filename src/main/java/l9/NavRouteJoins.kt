// navigation's NavBackStackEntry.toRoute(KClass) under R8's name (package l9), as
// app/audiobook/ui/ComposeLambda2 kind 4 decodes its route.
@file:Suppress("ClassName")

package l9

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import kotlin.reflect.KClass

object a_2 {
    /**
     * Decodes the entry's saved arguments into an instance of the given route class; the result is
     * typed Any?, so callers cast it.
     */
    @JvmStatic fun L(entry: NavBackStackEntry, route: KClass<*>): Any? = entry.toRoute<Any?>(route)
}
