/*
 * A restart lambda that re-runs a plans composable with the modifier and changed bits it recorded.
 */
package app.restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.plans.PlansBackground
import q1.r_2

/**
 * Restart lambda of a composable that takes a modifier, picked by [kind]; its one caller, the plans
 * card (app/plans/PlansScreen.kt's PlansBackground), records kind 3 and re-runs itself with its
 * recorded modifier and changed bits.
 */
class ModifierRestartLambda(val modifier: Modifier?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // ORs 1 into the recorded bits before r_2.G; any kind other than 3 does nothing.
            3 -> PlansBackground(modifier, composer, r_2.G(changed or 1))
        }
    }
}
