package app.coroutine

import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import app.androidauto.AndroidAutoBrowser
import app.androidauto.AndroidAutoSection
import app.androidauto.AndroidAutoState
import app.androidauto.AndroidAutoTab
import app.book.BookStatus
import app.book2.BookProcessedMetadata
import app.fetch.ReaderViewModel
import app.lists.AutoLists
import bookmodels.BookId
import bookmodels.BookIdLibrivoxId
import com.google.common.collect.ImmutableList
import com.welnorio.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import logging.LogCategory
import logging.Logger
import viewmodel.BookViewModel

// Kind 11 of the out-of-build app/coroutine/ActionHandler.kt and kind 9 of StatefulCollector.kt
// (R8 merges of collectors): Android Auto's browse tree from the data layer, and the media
// service's library session following it.

/** What the browse tree is made of: the user's books (the My books shelf), their status rows, the catalogue's books, the LibriVox covers. */
data class AutoTreeInput(
    val myBooks: List<BookId>,
    val statuses: Map<BookId, BookStatus>,
    val metadata: Map<BookId, BookProcessedMetadata>,
    val librivoxCovers: Map<BookIdLibrivoxId, String>,
)

/** The data layer's parts that kind 11 reads, each time one of them changes. */
fun autoTreeInput(dataLayer: ReaderViewModel): Flow<AutoTreeInput> {
    val books = dataLayer.staticDataRepository.store
    return combine(books.libraryBooks, books.statuses, dataLayer.staticDataRepository.processedMetadata, dataLayer.staticDataRepository.librivoxCoverUrls, ::AutoTreeInput)
}

/**
 * Kind 11: the "My books" tab, always with its four sections in this order, even when some are
 * empty. The data layer holds no recommendations, so the "For you" tab, which kind 11 leaves out
 * when it has none, is never shown.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionHandler(viewModel: BookViewModel, kind: Int): FlowCollector<AutoTreeInput> = FlowCollector { (books, statuses, metadata, covers) ->
    fun section(title: String, list: List<BookId>) = AndroidAutoSection(title, viewModel.toSections(list, metadata, covers))
    val tab = AndroidAutoTab(
        viewModel.resourceUri(R.drawable.book_icon), "My books",
        listOf(
            section("Continue listening", AutoLists.continueListening(books, statuses)),
            section("Wishlist", AutoLists.wishlist(books, statuses)),
            section("Downloaded", AutoLists.downloaded(books, statuses)),
            section("Finished", AutoLists.finished(books, statuses)),
        ),
    )
    viewModel.androidAutoState.value = AndroidAutoState(ImmutableList.of(tab))
}

/**
 * Kind 9: the browser keeps each state, and on a real change the session tells browsers that the
 * root's children (the tabs) and each tab's (its sections' books) changed.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun StatefulCollector(browser: AndroidAutoBrowser, session: MediaLibrarySession, kind: Int): FlowCollector<AndroidAutoState> = FlowCollector { next ->
    val old = browser.tree
    browser.tree = next
    if (next != old) {
        Logger.info("Invalidating.", LogCategory.PLAYER_SERVICE)
        val tabs = next.tabs as List<AndroidAutoTab>
        session.notifyChildrenChanged(browser.rootId, tabs.size, null)
        tabs.forEachIndexed { index, tab -> session.notifyChildrenChanged(browser.tabsId + index, tab.sections.sumOf { it.books.size }, null) }
    }
}
