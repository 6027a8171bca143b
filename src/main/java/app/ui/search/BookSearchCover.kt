/*
 * Builds a TabContentLambda from the result and its surroundings and runs it at once with the
 * current composer, so callers draw a cover with one plain composable call.
 */
package app.ui.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import app.navigation.AppNavigator
import cymeria.models.BookMetadata
import search.BookSearchResult
import search.SearchState

/**
 * A search result's cover: the first commit's TabContentLambda (variant 0), which draws the app's
 * BookContainer from the result, the search state (read as a state holder at composition time),
 * the metadata and the shared-transition scopes.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun BookSearchCover(
    bookSearchResult: BookSearchResult,
    state: SearchState,
    metadata: BookMetadata?,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    source: String,
    navController: AppNavigator,
) {
    // rememberUpdatedState keeps one holder across recompositions and puts each new SearchState
    // into it, so the lambda reads the latest state rather than the first. The lambda is invoked
    // with change bits 0.
    TabContentLambda(bookSearchResult, rememberUpdatedState(state), metadata, sharedTransitionScope, animatedVisibilityScope, source, navController)
        .invoke(currentComposer, 0)
}
