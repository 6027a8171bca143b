/*
 * Starts three searches at once and emits results to a shared state flow, from either the full
 * search or the local search only.
 */
package app.fetch

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import app.search.SearchManager
import search.BookSearchResult

class SyncCoroutine(
    private val localOnly: Boolean,
    private val results: MutableStateFlow<List<BookSearchResult>>,
    private val query: String,
    private val searchManager: SearchManager
) {
    suspend fun run() {
        // coroutineScope keeps run from returning until every async child ends, including the
        // searches this path does not use.
        coroutineScope {
            val fetch = FetchCoroutine(searchManager, query)
            val scoredDeferred = async { fetch.scoredBooks() }
            val booksDeferred = async { fetch.books() }
            val withinDeferred = async { fetch.within() }

            if (!localOnly) {
                val scored = scoredDeferred.await()
                val matches = scored.second
                // Show the scored matches first if the full search does not answer within a second
                val quickBooks = withTimeoutOrNull(1000L) { booksDeferred.await() }
                // Scored matches are shown early, capped at 100, only when the full search timed
                // out or came back empty.
                if (quickBooks.isNullOrEmpty() && scored.first.isNotEmpty()) {
                    results.emit(scored.first.map { it.item as BookSearchResult }.take(100))
                }

                // The timeout stops only the waiting, not the deferred search, so this waits again
                // for the full result.
                var found: List<BookSearchResult> = booksDeferred.await()
                // For queries of three or more characters, featured matches go ahead of the full
                // results; for example, 2 featured plus 150 found gives 152, cut to 100 below.
                if (query.length >= 3) {
                    found = matches
                        .filter { (it.item as BookSearchResult).isFeatured }
                        .map { it.item as BookSearchResult } + found
                }
                if (found.isNotEmpty()) {
                    results.emit(found.take(100))
                }
            } else {
                // An empty local result emits nothing, so the flow keeps its previous value.
                val local = withinDeferred.await()
                if (local.isNotEmpty()) {
                    results.emit(local.map { it.item as BookSearchResult }.take(100))
                }
            }
        }
    }
}
