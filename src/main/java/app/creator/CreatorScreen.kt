// Exists nowhere: a creator's page, as app/discover/SwitchFunction2's default kind (its restart) calls
// it: the header (app/ui3/SwitchRowContent's creatorHeaderContent) above the creator's books in the
// book list that the category screen shows (app/audiobook/ui2's BookListSection); a book opens its page.
package app.creator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.audiobook.ui2.BookListSection
import app.discover.navigateToBook
import app.navigation.AppNavigator
import app.ui3.creatorHeaderContent
import bookmodels.BookId
import creator.CreatorViewModel

/**
 * Composes a creator's page: the view model's UI state feeds a book list whose header is the
 * creator header and whose books open their own pages.
 */
object CreatorScreen {
    @OptIn(ExperimentalSharedTransitionApi::class)
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier?,
        padding: PaddingValues,
        navigator: AppNavigator,
        viewModel: CreatorViewModel,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Seeded with the current value, so the first frame already shows the state. Because it is
        // keyed on viewModel, a new view model gets a fresh holder.
        val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
        // Copies each emission into state while the page is composed. The collection restarts when
        // viewModel changes and stops when the page leaves composition.
        LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
        // Built once per state holder. It is handed the holder itself, not a snapshot of its
        // value.
        val header = remember(state) { creatorHeaderContent(state) }
        // No progress or cover URLs are passed (empty maps) and private mode is off. "creator" is
        // both the shared-element key and the source given when a tapped book is opened.
        BookListSection(
            modifier = modifier ?: Modifier,
            bookIds = state.value.books,
            bookStaticDataMapping = state.value.bookStaticDataMapping,
            bookProgress = emptyMap<BookId, Any>(),
            onBookClick = { bookId -> navigator.navigateToBook(bookId, "creator") },
            isPrivateMode = false,
            header = { header(Modifier) },
            librivoxCoverJpgUrlMapping = emptyMap<BookId, Any>(),
            contentPadding = padding,
            sharedElementKey = "creator",
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            navController = navigator,
        )
    }
}
