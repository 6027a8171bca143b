/*
 * Holds two sources of search results, the catalogue's metadata mapped to results and a writable
 * list of LibriVox results, and runs queries over both. search combines the two flows, and each
 * time either one emits it cancels the previous run, hands the joined list to the search manager
 * and starts a fresh result flow that a child coroutine forwards to the caller. Raw queries go to
 * SyncCoroutine, all others to FilterCoroutine.
 */
package app.search

import app.bookdata.BookRepository
import bookmodels.BookIdId
import cymeria.models.BooksMetadata
import app.fetch.FilterCoroutine
import app.fetch.SyncCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import search.SearchQuery
import search.SearchResult
import search.SearchType
import textmatch.StringNormalizer

/**
 * The books that the search looks through: the catalogue's own books ([searchableBooks], from the
 * catalogue's books metadata as it loads) and the LibriVox books of the device's catalogue that the
 * region allows ([books], set by SearchViewModel). The data layer's [searchManager] searches them.
 */
class SearchIndex(val regionSettings: Any, private val catalogueRepository: BookRepository, val searchManager: SearchManager) {
    /**
     * Every catalogue emission is remapped; anything that is not BooksMetadata, null included,
     * maps to an empty list.
     */
    private val catalogue = catalogueRepository.booksMetadataState.dataFlow.map(::resultsOf)
    private val librivox = MutableStateFlow<List<SearchResult>>(emptyList())

    /**
     * Reads the catalogue's current value directly, so it can differ from the list a running
     * search last combined.
     */
    val searchableBooks: List<SearchResult>
        get() = resultsOf(catalogueRepository.booksMetadataState.dataFlow.value)

    var books: List<SearchResult>
        get() = librivox.value
        set(value) { librivox.value = value }

    /**
     * The books of the query, again whenever the books change: the search manager looks through
     * them all, a free-text query through SyncCoroutine (local only, its keyword matches, when
     * the query asks for raw audio), an author or narrator query through
     * FilterCoroutine. Each run starts from no results.
     */
    fun search(query: SearchQuery): Flow<List<SearchResult>> = channelFlow {
        // collectLatest cancels the running search when either source changes, e.g. a catalogue
        // load mid-query restarts the query over the new list; catalogue results come before
        // LibriVox ones.
        combine(catalogue, librivox) { own, librivox -> own + librivox }.collectLatest { all ->
            searchManager.sessions = all
            searchManager.priorityReports = all
            // A new flow per run, so nothing from an earlier run is sent again; its initial empty
            // list is sent first.
            val results = MutableStateFlow<List<SearchResult>>(emptyList())
            // The forwarding child collects a StateFlow, which never completes, so this scope
            // lasts until collectLatest cancels it or the caller stops collecting.
            coroutineScope {
                launch { results.collect { send(it) } }
                if (query.searchType == SearchType.RAW) {
                    SyncCoroutine(query.isRawAudio, results, query.searchQuery, searchManager).run()
                } else {
                    // The last flag is true only for AUTHOR, so every other non-RAW type is passed
                    // as false.
                    FilterCoroutine(results, searchManager, query.searchQuery, query.searchType == SearchType.AUTHOR).run()
                }
            }
        }
    }

    /**
     * Each book becomes a result with its id, title and author; the remaining fields get empty
     * strings, 0, false and nulls.
     */
    private fun resultsOf(metadata: Any?): List<SearchResult> =
        (metadata as? BooksMetadata)?.booksMetadata.orEmpty().map { book ->
            SearchResult(BookIdId(book.bookId), book.title, book.author, "", "", 0L, false, null, null)
        }

    companion object {
        fun normalize(s: String): String = StringNormalizer.normalize(s)
    }
}
