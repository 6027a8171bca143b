/*
 * Keeps the book-list screen state in a MutableStateFlow and exposes it read-only, while five
 * viewModelScope coroutines hand data-layer flows to BookStateCollector instances tagged 0 to 4.
 * The audio queue state, the session's books and a local LoadState are merged into one Triple
 * stream, and four other flows are collected on their own.
 */
package app.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fetch.ReaderViewModel
import app.fetch.audioQueue
import app.fetch.bookLoader
import app.fetch.bookRepository
import app.fetch.books
import app.fetch.mutableState
import app.fetch.playerState
import app.fetch.sessionController
import app.fetch.state
import app.flow3.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BookViewModel(private val dataLayer: ReaderViewModel) : ViewModel() {
    /**
     * Starts with every collection empty, likelyFinishedLoading false and the IN_PROGRESS tab, so
     * observers have a value before any collector runs.
     */
    val uiState: MutableStateFlow<MyBooksState> =
        MutableStateFlow(
            MyBooksState(
                myBooks = emptyList(),
                bookStates = emptyMap(),
                bookStaticDataMapping = emptyMap(),
                bookRating = emptyMap(),
                bookVoted = emptyMap(),
                bookProgress = emptyMap(),
                contestBooks = emptySet(),
                bookRemainingTimeInSeconds = emptyMap(),
                likelyFinishedLoading = false,
                isPremiumUser = false,
                librivoxCoverJpgUrlMapping = emptyMap(),
                isDownloadedMap = emptyMap(),
                selectedTab = LoadState.IN_PROGRESS,
                hasNoBooksNotStarted = false
            )
        )

    val uiStateReader: StateFlow<MyBooksState> = uiState.asStateFlow()
    private val repository = dataLayer.audioQueue
    private val settings: BookRepository = dataLayer.playerState.bookRepository
    /**
     * Only setState writes this, and because it is a StateFlow, assigning the value it already
     * holds emits nothing and does not rerun the combined stream.
     */
    private val progress: MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState.IN_PROGRESS)
    var active: Boolean = true

    init {
        // Each collector is told by its index which of these flows it handles.
        viewModelScope.launch {
            // combine emits only after all three flows have emitted once, then again on any
            // change, pairing the new value with the latest of the other two.
            combine(
                repository.state,
                dataLayer.sessionController.books,
                progress
            ) { audioFilter,
                books,
                loadState
                ->
                return@combine Triple(audioFilter, books, loadState)
            }.collect(BookStateCollector(this@BookViewModel, 4))
        }

        viewModelScope.launch { dataLayer.bookLoader.state.collect(BookStateCollector(this@BookViewModel, 0)) }
        viewModelScope.launch { settings.state.collect(BookStateCollector(this@BookViewModel, 1)) }
        viewModelScope.launch { dataLayer.bookLoader.mutableState.collect(BookStateCollector(this@BookViewModel, 2)) }
        // sessionController.books is also a combined input, so each of its emissions reaches both
        // collector 3 and collector 4.
        viewModelScope.launch { dataLayer.sessionController.books.collect(BookStateCollector(this@BookViewModel, 3)) }
    }

    /**
     * active is cleared before progress changes, so by the time the combined collector runs on the
     * new LoadState, active is already false.
     */
    fun setState(newProgress: LoadState) {
        active = false
        progress.value = newProgress
    }
}
