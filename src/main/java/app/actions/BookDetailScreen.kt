/*
 * Lays out the book details page: its top bar, its header, and two rows of other books by the same
 * author or first narrator. The header reads its BookCoverState from a State, so any change to it
 * recomposes the header. Its actions go through callback objects (SimpleCallback,
 * LifecycleCallback, PageLoadCoroutine, BookActionHandler) or straight to the navigator. The two
 * sections open their own restart groups, collect the view model's stateHolder, and hand a
 * MapCallback to updateScope so that each can recompose alone. Both draw through bookRow, which
 * draws nothing for an empty list. The file-wide suppression covers the unchecked casts of
 * callback objects to function types.
 */
@file:Suppress("UNCHECKED_CAST")

package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.audiobook.ui.BookScreens
import app.audiobook.ui2.BookContainer
import app.audiobook.ui2.BookRatingLabel
import app.bookdata.highResImageUrl
import app.book.ui.BookCoverState
import app.book.ui.BookDetailsViewModel
import app.book.ui.FetchConfig
import app.book.ui.PageLoadCoroutine
import app.coroutine.BookCollection
import app.discover.BookActionHandler
import app.navigation.AppNavigator
import app.navigation.ReaderConfig
import app.review.value
import app.audiobook.ui.IconButtonContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import bookmodels.BookId
import bookmodels.BookIdId
import cymeria.models.BookType
import kotlinx.coroutines.launch
import runtime.ComposerHelpers

/**
 * The details scaffold's top bar (ContentLambda): back to the screen that opened the book
 * (SimpleCallback kind 1) and Share (LifecycleCallback kind 2: the book's share text through the
 * activity's share sheet).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookDetailScaffold(owner: BookDetailsViewModel, navigator: AppNavigator) {
    // The title is empty, so the bar carries only the two icons on the theme's
    // surfaceContainerHigh colour.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = SimpleCallback(navigator, 1) as () -> Unit) {
                // "Back" is the accessibility label of the navigation icon.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = {
            IconButton(onClick = LifecycleCallback(owner, 2) as () -> Unit) {
                // "Share" is the accessibility label of the action icon.
                Icon(Icons.Filled.Share, contentDescription = "Share")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    )
}

/**
 * The details page's header (BookDetailContent): the book's cover (the home's BookContainer, whose
 * parameters the header's are), title, author, narrators, rating and progress (the home's
 * BookRatingLabel), duration, Play or Resume, Read, and its My books action: add (LifecycleCallback
 * kind 1: the page's job 0) or, once the book is in My books, remove (job 10).
 */
@Composable
fun BookHeader(
    state: State<BookCoverState>,
    bookId: BookId,
    title: String,
    author: String,
    viewModel: FetchConfig,
    numberOfRatings: Int,
    averageRating: Double,
    durationSec: Long,
    bookType: BookType,
    progress: Int,
    navigator: AppNavigator,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope,
    coverSharedBoundsKeyPrefix: String,
) {
    // Fills the width, with 16 dp of padding and 8 dp between the header's rows.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The cover, a shared element with the card that opened the book (its key prefix).
        BookContainer(
            bookId = bookId,
            isPrivateMode = false,
            showBadge = false,
            bookType = bookType,
            // A catalogue book's cover is the bucket's high-resolution image (as app/theme's
            // CoverUrlLoader takes it); a LibriVox book's, the catalogue's URL (the page's job 2).
            coverUrl = if (bookId is BookIdId) highResImageUrl(bookId) else state.value.librivoxBookCoverJpgUrl,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            sharedElementKey = coverSharedBoundsKeyPrefix,
            navController = navigator,
        )
        // The title and author lines are drawn on every composition, even when empty.
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(author, style = MaterialTheme.typography.titleMedium)
        // Reading state.value here makes the header recompose when the state changes.
        val narrators = state.value.narrators
        // With no narrators the line is left out. Two narrators, "A" and "B", show as "Narrated by
        // A, B".
        if (narrators.isNotEmpty()) {
            Text("Narrated by " + narrators.joinToString(", "), style = MaterialTheme.typography.bodyMedium)
        }
        // averageRating is out of five, -1 before the book's metadata is in; progress is
        // the user's progress in percent (ScreenContent's progress index).
        BookRatingLabel(ratingsCount = numberOfRatings, averageRating = averageRating, listenCount = null, progress = progress)
        // A duration of zero or less, for example before it is known, hides the line.
        if (durationSec > 0) {
            // Hours and zero-padded minutes, with leftover seconds dropped. Example: 5430 s gives
            // 5430/3600 = 1 and 5430%3600/60 = 30, so "1 h 30 min"; 3660 s gives "1 h 01 min".
            Text("%d h %02d min".format(durationSec / 3600, durationSec % 3600 / 60), style = MaterialTheme.typography.bodyMedium)
        }
        // Play, or Resume once the book has progress (ScreenContent hands the header the book's
        // progress): BookActionHandler kind 2 opens the player, which plays the book.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A new BookActionHandler is built on each click and invoked with this book's id.
            Button(onClick = { BookActionHandler(navigator, 2).invoke(bookId) }) {
                // The label gets the button's minimum height in dp and whether progress is above
                // zero, so progress 0 shows Play and 1 or more shows Resume. It is invoked in the
                // button's row scope with the current composer.
                PlayButtonContent(ButtonDefaults.MinHeight.value, progress > 0).invoke(this, currentComposer, 0)
            }
            // Read (the first commit's IconButtonContent, its Read variant 0): the reader at
            // ReaderConfig in text mode, from the book's first page.
            Button(onClick = { navigator.navController.navigate(ReaderConfig(bookId.value, false, null, null)) }) {
                // Variant 0 of IconButtonContent, sized to the button's minimum height.
                IconButtonContent(0, ButtonDefaults.MinHeight.value).invoke(this, currentComposer, 0)
            }
        }
        // Only MY_BOOKS shows Remove; every other collection shows Add. The button switches once
        // the state reports the new collection.
        if (state.value.bookCollection == BookCollection.MY_BOOKS) {
            // The removal runs in viewModelScope, so it goes on after the click and is cancelled
            // with the view model.
            OutlinedButton(onClick = { viewModel.viewModelScope.launch { PageLoadCoroutine(10, viewModel).run() } }) {
                Text("Remove from My books")
            }
        } else {
            // LifecycleCallback kind 1 is cast to a plain click handler.
            Button(onClick = LifecycleCallback(viewModel, 1) as () -> Unit) {
                Text("Add to My books")
            }
        }
    }
}

/**
 * The author's other books (the page state's sameAuthorBookIds, which the page's loader fills) as
 * a home category row (BookScreens.showCategory) over the catalogue's books (map: the state's
 * bookStaticDataMapping); a book opens its page. Its restart is MapCallback kind 0.
 */
fun AlsoWrittenBySection(owner: BookDetailsViewModel, navigator: AppNavigator, map: Map<*, *>, sharedTransitionScope: SharedTransitionScope?, animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    // The restart group opened here must be closed by the endRestartGroup call below before the
    // function returns.
    val c = composer.startRestartGroup(-1433410925)
    // Collecting the stateHolder here makes this section recompose on each new page state.
    val state = ComposerHelpers.collectState(owner.stateHolder, c).value
    // For an author "X" the row is titled "Also written by X".
    bookRow("Also written by " + state.author, state.sameAuthorBookIds, state, map, navigator, sharedTransitionScope, animatedVisibilityScope, c)
    // endRestartGroup gives null when nothing here needs a restart. Otherwise MapCallback kind 0,
    // holding the same arguments, is registered so that Compose can rerun this section alone.
    c.endRestartGroup()?.updateScope(MapCallback(owner, navigator, map, sharedTransitionScope, animatedVisibilityScope, changed, 0) as (Composer, Int) -> Unit)
}

/** The first narrator's other books (sameNarratorBookIds), as AlsoWrittenBySection; MapCallback kind 1. */
fun AlsoReadBySection(owner: BookDetailsViewModel, navigator: AppNavigator, map: Map<*, *>, sharedTransitionScope: SharedTransitionScope?, animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    // A separate group key from AlsoWrittenBySection, closed below in the same way.
    val c = composer.startRestartGroup(1839154306)
    val state = ComposerHelpers.collectState(owner.stateHolder, c).value
    // The title uses the first narrator's name, for example "Also read by Y".
    bookRow("Also read by " + state.firstNarratorName, state.sameNarratorBookIds, state, map, navigator, sharedTransitionScope, animatedVisibilityScope, c)
    // MapCallback kind 1 reruns this section, not the author's.
    c.endRestartGroup()?.updateScope(MapCallback(owner, navigator, map, sharedTransitionScope, animatedVisibilityScope, changed, 1) as (Composer, Int) -> Unit)
}

/**
 * Shared by both sections; it draws into the section's own composer.
 */
private fun bookRow(title: String, bookIds: List<*>, state: BookCoverState, map: Map<*, *>, navigator: AppNavigator, sharedTransitionScope: SharedTransitionScope?, animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer) {
    // An empty id list draws nothing, not even the title.
    if (bookIds.isEmpty()) return
    // Each id in the list must be a BookId, or the cast throws on click. The row's title is passed
    // to navigateToBookCover.
    val onBookSelected: (Any?) -> Any? = { bookId -> navigator.navigateToBookCover(bookId as BookId, title) }
    // The row gets the catalogue map, the books' progress states and the cover URL mapping from
    // the page state. The title goes in twice, and both trailing int arguments are 0.
    BookScreens.showCategory(
        null, false, title, bookIds, state.booksProgressData.bookStates, map, onBookSelected, null,
        state.librivoxCoverJpgUrlMapping, sharedTransitionScope, animatedVisibilityScope, title, navigator, composer, 0, 0,
    )
}
