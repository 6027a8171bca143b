package app.ui.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audiobook.ui2.BookContainer
import app.navigation.AppNavigator
import cymeria.models.BookMetadata
import cymeria.models.BookType
import search.BookSearchResult
import search.SearchState

/**
 * A search result's cover: the app's book cover with the book's LibriVox cover URL, its type from
 * the metadata (a regular book without it), shared with the screen that [source] names.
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
    @Suppress("UNCHECKED_CAST")
    val coverUrls = state.bookLibrivoxCoverUrlMapping as Map<Any, String>
    BookContainer(
        modifier = Modifier.fillMaxSize(),
        bookId = bookSearchResult.bookId,
        isPrivateMode = false,
        showBadge = false,
        width = 56.dp,
        bookType = metadata?.type ?: BookType.REGULAR,
        coverUrl = coverUrls[bookSearchResult.bookId],
        sharedTransitionScope = sharedTransitionScope,
        animatedVisibilityScope = animatedVisibilityScope,
        sharedElementKey = source,
        navController = navController,
    )
}
