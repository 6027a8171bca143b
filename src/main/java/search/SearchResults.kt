package search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.navigation.AppNavigator
import app.ui.search.BookSearchComposables

/**
 * The search bar's content (SearchContent): the books that the query finds, each a search result
 * row opening the book's details.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SearchResults(
    uiState: SearchUiState,
    padding: PaddingValues,
    viewModel: SearchViewModel,
    navController: AppNavigator,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope
) {
    LazyColumn(contentPadding = padding) {
        items(uiState.bookResults) { result ->
            BookSearchComposables.bookSearchResultItem(
                viewModel = viewModel,
                bookSearchResult = result,
                onClick = { navController.navigateToBookCover(result.bookId, "search") },
                source = "search",
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedContentScope,
                navController = navController,
            )
        }
    }
}
