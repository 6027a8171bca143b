/*
 * Fits two captured values into Compose's (Composer, Int) -> Unit shape, so it can stand where
 * composable content is expected; invoke casts both values, ignores kind and changed, and passes 0
 * on.
 */
package app.compose.bridge

import androidx.compose.runtime.Composer
import app.navigation.AppNavigator
import app.ui.SessionViewModel2
import fq.f_2

/**
 * Content lambdas over two captured values, by kind (written from app/navigation2/NavRouteContent):
 * kind 11, the paywall's top bar: the premium screen's top bar (fq.f_2 kind 4 over the navigator),
 * given the paywall's view model.
 */
class GroupedLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        f_2(second as AppNavigator, 4).d(first as SessionViewModel2, composer, 0)
    }
}
