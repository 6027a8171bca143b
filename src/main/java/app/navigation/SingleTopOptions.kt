/*
 * When singleTop is false, sets fields of the NavOptionsBuilder from PopUpToScreen and a fresh
 * PopUpToBuilder. When it is true, the builder is left as it is. Unit is returned in both cases.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class SingleTopOptions(val singleTop: Boolean) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        val options = value as NavOptionsBuilder
        if (!singleTop) {

            options.g = PopUpToScreen::class
            options.d = -1
            options.e = false

            val popUpToOptions = PopUpToBuilder()
            popUpToOptions.a = true

            options.e = popUpToOptions.a
            options.f = popUpToOptions.b
        }

        return Unit
    }
}
