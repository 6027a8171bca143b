package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator

/**
 * FeatureList in its compiled form under the name that the plans card (app/plans/PlanLambda
 * kinds 2 and 14) calls, the changed bits first: the premium features under the card's title.
 */
@Suppress("UNCHECKED_CAST")
fun PremiumScreens(changed: Int, composer: Composer) {
    val body: @Composable () -> Unit = { FeatureList() }
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/** The premium screen's composables under the names that the decompiled callers use. */
object PremiumScreens {
    /** NavigateButton(modifier, navController), the premium top bar, as fq.f_2 kind 4 composes it; a null modifier is the default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(modifier: Modifier?, navController: AppNavigator, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { NavigateButton(modifier ?: Modifier, navController) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
