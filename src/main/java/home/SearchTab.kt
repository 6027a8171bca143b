package home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation.AppNavigator
import search.SearchContent
import search.SearchViewModel

/**
 * The Search tab's screen at its route: the search over its view model, in the route's animated
 * content scope and a shared-transition scope. Entering it expands the search bar, as the route's
 * coroutine of the search view model does (app/coroutine/SuspendBlock kind 9, out of the build).
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun AnimatedContentScope.SearchTab(viewModel: SearchViewModel, padding: PaddingValues, navigator: AppNavigator) {
    LaunchedEffect(viewModel) { viewModel.setLoading(true) }
    SharedTransitionLayout { SearchContent(viewModel, padding, navigator, this, this@SearchTab) }
}
