// Layout scopes under R8's names (package q0), as the reader's screen lays out its pages.
@file:JvmName("ScopeJoins")
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.layout.systemBars

/** BoxWithConstraints' constraints. */
val BoxWithConstraintsScope.b: Constraints get() = constraints

/**
 * b lets code outside a Box body obtain a BoxScope, whose use here is the align modifier that e
 * builds.
 */
object p_2 {
    /** The Box's scope. */
    @JvmField val b: BoxScope = BoxScopeInstance

    /** The window's insets as composition reads them (app/plans/PlanLambda's last kind). */
    @JvmStatic fun f(composer: androidx.compose.runtime.Composer): WindowInsetsNow {
        // WindowInsets.systemBars is a composable read of the current window's insets, so the
        // value is built inside a lambda that runs on the caller's composer.
        val body: @androidx.compose.runtime.Composable () -> WindowInsetsNow = { WindowInsetsNow(androidx.compose.foundation.layout.WindowInsets.systemBars) }
        // The cast keeps the lambda's return type, so the wrapped insets come back to the caller.
        return (body as (androidx.compose.runtime.Composer, Int) -> WindowInsetsNow)(composer, 0)
    }
}

/** BoxScope's Modifier.align(alignment). */
fun BoxScope.e(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
