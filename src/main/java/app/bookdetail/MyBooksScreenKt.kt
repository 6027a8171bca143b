/*
 * Shows the user's own books in a Scaffold with a top bar, reading all displayed data from the
 * view model's state stream. Each new state makes the screen recompose. The list gets the books
 * plus per-book maps taken from that state, and a book click is passed to the navigator. The tabs
 * above the list get the view model itself, while the header gets the current state and navigator.
 */
package app.bookdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import booklist.BookList
import booklist.BookListSource
import app.navigation.AppNavigator

/**
 * The shared-transition scope may be null; it goes to the list unchanged, along with the
 * visibility scope.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MyBooksScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    navController: AppNavigator,
    viewModel: BookViewModel,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Collecting here makes every emitted state recompose the screen.
    val uiState by viewModel.uiStateReader.collectAsState()
    Scaffold(modifier = modifier, topBar = { MyBooksTopBar() }) { innerPadding ->
        // Nothing is shown while the list is still empty and loading has not finished yet
        if (uiState.myBooks.isNotEmpty() || uiState.likelyFinishedLoading) {
            // Top padding is the scaffold's top-bar inset plus 16 dp, so a 64 dp bar gives 80 dp.
            // Bottom padding comes from the outer paddingValues, not innerPadding, so the list
            // clears whatever space the caller reserves below it.
            BookList(
                books = uiState.myBooks,
                header = { MyBooksHeader(uiState, navController) },
                bookStaticDataMapping = uiState.bookStaticDataMapping,
                bookStates = uiState.bookStates,
                onBookClick = { book -> navController.openBook(book) },
                isPremiumUser = uiState.isPremiumUser,
                topContent = { MyBooksTabs(viewModel) },
                source = BookListSource.MyBooks,
                horizontalPadding = 20.dp,
                isDownloadedMap = uiState.isDownloadedMap,
                librivoxCoverJpgUrlMapping = uiState.librivoxCoverJpgUrlMapping,
                contentPadding = PaddingValues(
                    top = innerPadding.calculateTopPadding() + 16.dp,
                    bottom = paddingValues.calculateBottomPadding()
                ),
                screenKey = "my-books",
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedVisibilityScope,
                navController = navController
            )
        }
    }
}
