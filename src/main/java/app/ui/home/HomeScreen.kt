// The home screen (app/navigation2/ScreenContentLambda kind 0 calls it; its decompiled restart is
// app.screens.MapUtils.showSession, SwitchFunction2 kind 1): its body exists nowhere. Written as
// the shortest composition of BookScreens' sections over the home view model's state: the top bar,
// the featured card, continue listening, then a row per category.
package app.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.audiobook.ui.BookScreens
import app.ids.toBookId
import app.navigation.AppNavigator
import app.ui.ModelRequest
import app.ui.SessionViewModel3
import bookmodels.BookId

@Composable
fun HomeScreen(
    modifier: Modifier?,
    viewModel: SessionViewModel3,
    navigator: AppNavigator,
    padding: PaddingValues,
    sharedTransitionScope: SharedTransitionScope?,
    animatedContentScope: AnimatedContentScope,
) {
    val state by viewModel.state.collectAsState()
    val uiState = state as ModelRequest
    Column((modifier ?: Modifier).padding(padding)) {
        // The top bar: the app's title, the user's status and the actions (search, profile chip).
        BookScreens.showNavigationScaffold(null, uiState, navigator, currentComposer, 0)
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The featured book (its card opens its page; its buttons read or play it).
            if (uiState.selectedBookId.isNotEmpty()) {
                BookScreens.showBookDetails(uiState, viewModel, navigator, false, sharedTransitionScope, animatedContentScope, currentComposer, 0)
            }
            // Continue listening: the user's books in progress (a tap opens the book's player).
            val homeState = remember(viewModel) { mutableStateOf<Any?>(uiState) }.also { it.value = uiState }
            val onBookResumed: (Any?) -> Any? = { bookId -> navigator.navigateToPlayer(bookId as BookId) }
            BookScreens.showContinueList(Modifier, viewModel, homeState, uiState.covers, onBookResumed, navigator, currentComposer, 0)
            // A row per category of the genres hierarchy; a book opens its page.
            for (category in uiState.genres.categories) {
                val onBookSelected: (Any?) -> Any? = { bookId -> navigator.navigateToBookCover(bookId as BookId, category.displayName) }
                BookScreens.showCategory(
                    null, false, category.displayName, category.bookIds.map { it.toBookId() }, uiState.cache.bookStates,
                    uiState.bookStatics, onBookSelected, null, uiState.covers, sharedTransitionScope, animatedContentScope,
                    category.displayName, navigator, currentComposer, 0, 0,
                )
            }
        }
    }
}
