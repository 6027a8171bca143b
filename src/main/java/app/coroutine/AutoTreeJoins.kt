package app.coroutine

import app.androidauto.AndroidAutoBook
import app.androidauto.AndroidAutoBrowser
import app.androidauto.AndroidAutoSection
import app.androidauto.AndroidAutoState
import app.androidauto.AndroidAutoTab
import app.account.BookState
import app.account.BooksProgressData
import app.book.BookStatus
import app.book2.BookProcessedMetadata
import app.fetch.ReaderViewModel
import app.fetch.state
import app.lists.AutoLists
import bookmodels.BookId
import com.google.common.collect.ImmutableList
import com.welnorio.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import logging.LogCategory
import logging.Logger
import viewmodel.BookViewModel

// Kind 11 of the out-of-build app/coroutine/ActionHandler.kt (an R8 merge of collectors): Android
// Auto's browse tree from the data layer; and the names StatefulCollector's kind 9 (the media
// service's library session following the tree) reads.

/** Kind 11's tuple from the data layer: the user's books with their progress, their status rows, the catalogue's books, the premium flag. */
data class AutoTreeInput(
    val progress: BooksProgressData,
    val map: Map<BookId, BookStatus>,
    val map2: Map<BookId, BookProcessedMetadata>,
    val isEnabled: Boolean,
)

/** The data layer's parts that kind 11 reads, each time one of them changes; each book's progress in percent, as MyBooksMapper (out) writes it. */
fun autoTreeInput(dataLayer: ReaderViewModel): Flow<AutoTreeInput> {
    val books = dataLayer.staticDataRepository.store
    return combine(books.libraryBooks, books.statuses, dataLayer.staticDataRepository.processedMetadata, dataLayer.accountRepository.state) { myBooks, statuses, metadata, premium ->
        val percents = statuses.mapValues { (_, row) -> BookState(Math.rint((row.progress_fraction ?: 0.0) * 100).toInt()) }
        AutoTreeInput(BooksProgressData(myBooks, percents), statuses, metadata, android.support.v4.media.session.b_2.O(premium))
    }
}

/**
 * Kind 11: the "My books" tab, always with its four sections in this order, even when some are
 * empty. The data layer holds no recommendations, so the "For you" tab, which kind 11 leaves out
 * when it has none, is never shown.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionHandler(viewModel: BookViewModel, kind: Int): FlowCollector<AutoTreeInput> = FlowCollector { (progress, map, map2, isEnabled) ->
    fun section(title: String, list: List<BookId>) = AndroidAutoSection(title, viewModel.toSections(list, map2, isEnabled))
    val tab = AndroidAutoTab(
        viewModel.resourceUri(R.drawable.book_icon), "My books",
        listOf(
            section("Continue listening", AutoLists.continueListening(progress)),
            section("Wishlist", AutoLists.wishlist(progress)),
            section("Downloaded", AutoLists.downloaded(progress, map)),
            section("Finished", AutoLists.finished(progress)),
        ),
    )
    viewModel.androidAutoState.value = AndroidAutoState(ImmutableList.of(tab))
}

/** The browse tree that the browser keeps, under the name StatefulCollector kind 9 sets and reads it by. */
var AndroidAutoBrowser.state: AndroidAutoState
    get() = tree
    set(value) { tree = value }

/** The prefix of a tab's media id (the tab's index follows it). */
val AndroidAutoBrowser.tabIdPrefix: String get() = tabsId

/** A section's books, the items that StatefulCollector kind 9 counts. */
val AndroidAutoSection.items: List<AndroidAutoBook> get() = books
