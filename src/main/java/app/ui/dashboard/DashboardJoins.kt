// Search under the names that app/navigation2's ScreenContentLambda and ViewModelFactoryLambda's
// kind 4 (else) use: its view model (search.SearchViewModel, over the data layer's search parts)
// and DashboardScreen, written from its callers.
package app.ui.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.fetch.ReaderViewModel
import app.fetch.searchDataLayer
import app.navigation.AppNavigator
import search.SearchContent
import search.SearchViewModel

/**
 * Calling DashboardViewModel(dataLayer) resolves to the function below. That function builds the
 * search data layer from the data layer and the context of its LibriVox database initialiser, and
 * passes it to a new SearchViewModel.
 */
typealias DashboardViewModel = SearchViewModel

/** The search's view model from the data layer (the call `DashboardViewModel(dataLayer)`). */
fun DashboardViewModel(dataLayer: ReaderViewModel) = SearchViewModel(dataLayer.searchDataLayer(dataLayer.librivoxDbInitializer.context))

/**
 * The Search tab's screen: the search over its view model. Entering it expands the search bar, as
 * the route's coroutine of the search view model does (app/coroutine/SuspendBlock kind 9, out of
 * the build). The graph's shared-transition scope is the main screen's (MainScreen.host).
 */
@Composable
fun DashboardScreen(viewModel: SearchViewModel, paddingValues: PaddingValues, navController: AppNavigator,
                    sharedTransitionScope: SharedTransitionScope?, animatedContentScope: AnimatedContentScope) {
    // Keyed on the view model, so the effect runs once per instance when the screen enters and
    // again only if a different view model arrives.
    LaunchedEffect(viewModel) { viewModel.setLoading(true) }
    // The !! throws NullPointerException when no shared-transition scope is passed, so callers
    // must supply one.
    SearchContent(viewModel, paddingValues, navController, sharedTransitionScope!!, animatedContentScope)
}
