/*
 * Builds the combined input for the Android Auto browse tree and exposes a few AndroidAutoBrowser
 * and AndroidAutoSection members under the names other code reads. autoTreeInput turns five
 * data-layer flows into one flow of FoldPair values. The extension properties hold no state of
 * their own: each reads, and state also writes, the underlying member.
 */
package app.coroutine

import app.androidauto.AndroidAutoBook
import app.androidauto.AndroidAutoBrowser
import app.androidauto.AndroidAutoSection
import app.androidauto.AndroidAutoState
import DS.ItemState
import app.account.BookState
import app.account.BooksProgressData
import app.fetch.ReaderViewModel
import app.book.ui.fileMap
import app.fetch.state
import app.tuple.FoldPair
import app.ui.ScreenRenderer
import bookmodels.BookId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// What kind 11 of app/coroutine/ActionHandler.kt (Android Auto's browse tree) takes from the data
// layer; and the names StatefulCollector's kind 9 (the media service's library session following
// the tree) reads.

/**
 * Kind 11's tuple from the data layer, each time one of its parts changes: the user's books with
 * their progress in percent (as MyBooksMapper, out, writes it), their status rows, the
 * recommendations (the recommendations coordinator's suggestions: the "For you" tab, which kind 11
 * leaves out when there are none), the catalogue's books by id as text, and the app's state with the
 * premium state.
 */
@Suppress("UNCHECKED_CAST")
fun autoTreeInput(dataLayer: ReaderViewModel): Flow<FoldPair> {
    val books = dataLayer.staticDataRepository.store
    // tertiary is cast to a flow of book-id lists so combine can hand it to the transform as the
    // suggestions.
    val suggestions = dataLayer.codecCoordinator.tertiary as Flow<List<BookId>>
    // combine emits nothing until all five flows have emitted once; after that, any emission
    // reruns the transform with the latest value of each.
    return combine(books.libraryBooks, books.statuses, suggestions, dataLayer.staticDataRepository.fileMap, dataLayer.accountRepository.state) { myBooks, statuses, forYou, metadata, premium ->
        val percents = statuses.mapValues { (_, row) -> BookState(Math.rint((row.progress_fraction ?: 0.0) * 100).toInt()) }
        // Percents use Math.rint, which rounds halves to even: a fraction of 0.125 gives 12, and
        // 0.375 gives 38; a missing fraction counts as 0. The fifth value is always false, and the
        // premium state arrives wrapped in ScreenRenderer and ItemState.
        FoldPair(BooksProgressData(myBooks, percents), statuses, forYou, metadata, false, ItemState(ScreenRenderer(premium)))
    }
}

/** The browse tree that the browser keeps, under the name StatefulCollector kind 9 sets and reads it by. */
var AndroidAutoBrowser.state: AndroidAutoState
    get() = tree
    set(value) { tree = value }

/** The prefix of a tab's media id (the tab's index follows it). */
val AndroidAutoBrowser.tabIdPrefix: String get() = tabsId

/** A section's books, the items that StatefulCollector kind 9 counts. */
val AndroidAutoSection.items: List<AndroidAutoBook> get() = books
