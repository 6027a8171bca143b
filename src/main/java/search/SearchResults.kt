/*
 * Draws the search results as one lazy column: an optional suggestion row, then one row per book
 * result. On every recomposition the current uiState is copied into a remembered mutable state,
 * and the row lambdas read that state, so rows see new results without being rebuilt.
 */
package search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dictionary.ui.ReaderOverlayContent
import app.navigation.AppNavigator
import app.navigation2.NavGraphContent

/**
 * The search bar's content (SearchContent): the author or narrator that the query names
 * (ReaderOverlayContent kind 1), then the books that the query finds, each the first commit's
 * search result item (NavGraphContent kind 2) over the state.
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
    // remember keeps one State across recompositions; the assignment below updates it each time,
    // so rows hold the current value rather than the first.
    val state = remember { mutableStateOf(uiState) }
    state.value = uiState
    LazyColumn(contentPadding = padding) {
        // Empty suggestion text hides the suggestion row; the row is added before the book rows,
        // so it sits at the top.
        if (uiState.authorOrNarratorSuggestion.suggestionText.isNotEmpty()) {
            item { ReaderOverlayContent(1, navController, state).invoke(this, currentComposer, 0) }
        }
        // Items are keyed by position; each row gets only its index and the shared state, not the
        // result itself.
        items(uiState.bookResults.size) { index ->
            NavGraphContent(state, viewModel, navController, sharedTransitionScope, animatedContentScope)
                .invoke(this, index, currentComposer, 0)
        }
    }
}
