/*
 * Lets code that holds only a Composer draw two search rows. Each function wraps its composable
 * call in a lambda, casts the lambda to a function of composer and change bits, and invokes it
 * with the given composer.
 */
package app.ui.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.AppNavigator
import search.BookSearchResult
import search.SearchSuggestion
import search.SearchViewModel

/** The result row (BookSearchComposables.bookSearchResultItem) as NavGraphContent kind 2 calls it, with its composer. */
@OptIn(ExperimentalSharedTransitionApi::class)
fun bookSearchResultItem(
    viewModel: SearchViewModel,
    bookSearchResult: BookSearchResult,
    onClick: () -> Unit,
    source: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    navController: AppNavigator,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // The lambda captures every row argument, so it takes no parameters of its own.
    val body: @Composable () -> Unit = {
        BookSearchComposables.bookSearchResultItem(
            viewModel, bookSearchResult, onClick, source, sharedTransitionScope, animatedVisibilityScope, navController,
        )
    }
    // Runs in the caller's composition with change bits 0; the caller's changed value is not read.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** The author/narrator suggestion row (BookResultRow) as ReaderOverlayContent kind 1 calls it, with its composer. */
fun BookSearchComposables.authorOrNarratorSuggestion(
    suggestion: SearchSuggestion,
    onClick: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // Same scheme for the suggestion row: only the suggestion and the click handler reach
    // BookResultRow.
    val body: @Composable () -> Unit = { BookResultRow(suggestion, onClick) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 0)
}
