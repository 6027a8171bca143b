/*
 * Writes the library view model's state from five flows, one collector per kind. Each one goes
 * through uiState.update, so collectors running at once do not overwrite each other's fields. Kind
 * 4 joins the status rows, the user's books and the selected tab into the visible list and the
 * per-book maps.
 */
package app.bookdetail

import app.book2.BookProcessedMetadata
import app.coroutine.DownloadStatus
import app.fetch.idString
import app.flow3.PremiumState
import bookmodels.BookId
import bookmodels.BookIdLibrivoxId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The library view model's collectors; [kind] says which flow one collects: 0 the catalogue's book
 * metadata, 1 the premium state, 2 the LibriVox cover URLs, 3 the user's books, 4 the books'
 * status rows, the user's books and the selected tab together. Each writes its part of the state.
 */
@Suppress("UNCHECKED_CAST")
class BookStateCollector(private val viewModel: BookViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        when (kind) {
            // Keys become id text, the form all of the state's maps use.
            0 -> uiState.update { state ->
                state.copy(bookStaticDataMapping = (value as Map<BookId, BookProcessedMetadata>).mapKeys { it.key.idString() })
            }
            1 -> uiState.update { state ->
                state.copy(isPremiumUser = android.support.v4.media.session.b_2.O(value as PremiumState))
            }
            2 -> uiState.update { state ->
                state.copy(librivoxCoverJpgUrlMapping = (value as Map<BookIdLibrivoxId, String>).mapKeys { it.key.idString() })
            }
            // The user's book list has been read.
            3 -> uiState.update { state -> state.copy(likelyFinishedLoading = true) }
            else -> {
                // The flow must emit a Triple in exactly this order; anything else throws
                // ClassCastException here.
                val (statuses, books, tab) = value as Triple<Map<BookId, BookState>, List<Book>, LoadState>
                // A book with no status row maps to null. It is then left out of bookStates but
                // still counts as progress 0 and not downloaded in the other maps.
                val myStatuses = books.associateWith { statuses[it] }
                // Example: rows at progress 0.0, 0.5 and 1.0 on the IN_PROGRESS tab leave only the
                // 0.5 book in myBooks. hasNoBooksNotStarted is false because of the 0.0 book.
                uiState.update { state ->
                    state.copy(
                        myBooks = books.filter { inTab(statuses[it], tab) },
                        bookStates = myStatuses.entries.mapNotNull { (id, row) -> row?.let { id.idString() to it } }.toMap(),
                        bookProgress = myStatuses.entries.associate { (id, row) -> id.idString() to (row?.progress_fraction ?: 0.0).toFloat() },
                        isDownloadedMap = myStatuses.entries.associate { (id, row) -> id.idString() to (row?.download_status == DownloadStatus.DOWNLOADED) },
                        selectedTab = tab,
                        hasNoBooksNotStarted = books.none { inTab(statuses[it], BookStatus.NOT_STARTED) },
                    )
                }
            }
        }
    }
}

/** Not started: no progress yet; in progress: some but not all; finished: all of it. */
internal fun inTab(row: BookState?, tab: BookStatus): Boolean {
    // A missing row or null progress counts as 0.0, so such a book is not started.
    val progress = row?.progress_fraction ?: 0.0
    return when (tab) {
        BookStatus.NOT_STARTED -> progress <= 0.0
        // The three progress tabs split the range without overlap: 0 or less, strictly between 0
        // and 1, then 1 or more.
        BookStatus.IN_PROGRESS -> progress > 0.0 && progress < 1.0
        BookStatus.FINISHED -> progress >= 1.0
        BookStatus.ALL -> true
        // This tab ignores progress, and a missing row is never downloaded.
        BookStatus.DOWNLOADED -> row?.download_status == DownloadStatus.DOWNLOADED
    }
}
