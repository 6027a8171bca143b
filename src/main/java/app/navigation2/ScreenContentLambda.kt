/*
 * Renders one navigation destination: the kind picks a screen, gets its view model through an
 * initializer remembered across recompositions, and hands the screen the nav controller, padding
 * and both transition scopes. Kinds 0, 1, 3 and every other value use ViewModelFactoryLambda with
 * a matching kind, while kind 2 decodes the typed route from the back stack entry and builds its
 * view model with EntryViewModelFactory. Both constructors store the same fields and differ only
 * in argument order.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.billing.SubscriptionTier
import app.data.DataLayer
import app.factories.EntryViewModelFactory
import app.routes.AppNavController
import app.routes.EntryRoute
import app.ui.dashboard.DashboardScreen
import app.ui.dashboard.DashboardViewModel
import app.ui.entry.EntryScreen
import app.ui.entry.EntryViewModel
import app.ui.home.HomeScreen
import app.ui.HomeViewModel
import app.ui.overview.OverviewScreen
import app.ui.overview.OverviewViewModel
import app.ui.premium.PremiumViewModel
import app.ui.screens.PremiumScreen

/**
 * Content of a composable destination; [kind] selects the screen and the view model it is given.
 */
class ScreenContentLambda(
    @JvmField val dataLayer: DataLayer,
    @JvmField val navController: AppNavController,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val sharedTransitionScope: SharedTransitionScope?,
    @JvmField val kind: Int
) {

    /**
     * Takes padding before the nav controller and forwards both to the primary constructor in its
     * own order.
     */
    constructor(
        dataLayer: DataLayer,
        paddingValues: PaddingValues,
        navController: AppNavController,
        sharedTransitionScope: SharedTransitionScope?,
        kind: Int
    ) : this(dataLayer, navController, paddingValues, sharedTransitionScope, kind)

    /**
     * The initializer casts are unchecked, so each branch's factory kind must produce the named
     * view model. With ViewModelFactoryLambda, kind 0 gives HomeViewModel, 1 PremiumViewModel, 3
     * OverviewViewModel and 4 DashboardViewModel, and a mismatch is not caught at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // Keyed on dataLayer, the initializer is rebuilt only when the data layer changes,
                // and viewModel() runs it only when the current view model store owner holds no
                // such view model yet.
                val factory = remember(dataLayer) { ViewModelFactoryLambda(dataLayer, 0) }
                val viewModel = viewModel(initializer = factory as CreationExtras.() -> HomeViewModel)
                HomeScreen(null, viewModel, navController, paddingValues, sharedTransitionScope, animatedContentScope)
            }
            1 -> {
                val factory = remember(dataLayer) { ViewModelFactoryLambda(dataLayer, 1) }
                val viewModel = viewModel(initializer = factory as CreationExtras.() -> PremiumViewModel)
                val tier = SubscriptionTier.PREMIUM
                PremiumScreen(null, viewModel, navController, paddingValues, sharedTransitionScope, animatedContentScope)
            }
            2 -> {
                // The decoded route is a remember key, so a different route builds a fresh
                // factory.
                val route = entry.toRoute<EntryRoute>()
                val factory = remember(route, dataLayer) { EntryViewModelFactory(route, dataLayer, 15) }
                val viewModel = viewModel(initializer = factory as CreationExtras.() -> EntryViewModel)
                EntryScreen(null, viewModel, navController, paddingValues, sharedTransitionScope, animatedContentScope)
            }
            3 -> {
                val factory = remember(dataLayer) { ViewModelFactoryLambda(dataLayer, 3) }
                val viewModel = viewModel(initializer = factory as CreationExtras.() -> OverviewViewModel)
                OverviewScreen(null, paddingValues, navController, viewModel, sharedTransitionScope, animatedContentScope)
            }
            else -> {
                // Any unlisted kind, including 4, shows the dashboard with the factory's kind 4
                // view model.
                val factory = remember(dataLayer) { ViewModelFactoryLambda(dataLayer, 4) }
                val viewModel = viewModel(initializer = factory as CreationExtras.() -> DashboardViewModel)
                DashboardScreen(viewModel, paddingValues, navController, sharedTransitionScope, animatedContentScope)
            }
        }
    }
}
