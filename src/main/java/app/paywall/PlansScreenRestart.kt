/*
 * Re-invokes PlansScreen on a restart with the arguments and changed bits saved from the earlier
 * composition.
 */
package app.paywall

import androidx.compose.runtime.Composer
import app.plans.PlansScreen
import app.ui.SessionViewModel2
import q1.r_2

/** Restart lambda of the plans screen (app/plans/PlansScreen.kt): re-runs it with its arguments and changed bits. */
class PlansScreenRestart(val viewModel: SessionViewModel2, val onBackClicked: () -> Unit, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The saved bits get their lowest bit set before going through r_2.G. The int the composer
        // passes in is not used.
        PlansScreen(viewModel, onBackClicked, composer, r_2.G(changed or 1))
    }
}
