package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * FeatureList in its compiled form under the name that the plans card (app/plans/PlanLambda
 * kinds 2 and 14) calls, the changed bits first: the premium features under the card's title.
 */
@Suppress("UNCHECKED_CAST")
fun PremiumScreens(changed: Int, composer: Composer) {
    val body: @Composable () -> Unit = { FeatureList() }
    (body as (Composer, Int) -> Unit)(composer, changed)
}
