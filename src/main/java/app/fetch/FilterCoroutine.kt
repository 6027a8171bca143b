/*
 * Keeps the loaded books whose author, or first narrator when byAuthor is false, contains the
 * query ignoring case, and emits them to the shared state flow.
 */
package app.fetch

import kotlinx.coroutines.flow.MutableStateFlow
import app.search.SearchManager
import app.coroutines2.ScoredItem
import search.BookSearchResult

class FilterCoroutine(
    private val results: MutableStateFlow<List<BookSearchResult>>,
    private val searchManager: SearchManager,
    private val query: String,
    private val byAuthor: Boolean
) {
    suspend fun run() {
        val books = searchManager.books
        // An empty query emits an empty list instead of matching every book.
        val filtered = if (query.isEmpty()) {
            emptyList()
        } else {
            books.filter { item ->
                val identifier = if (byAuthor) item.author else item.firstNarrator
                identifier.contains(query, ignoreCase = true)
            }.map { item ->
                ScoredItem(100, 1, item, if (byAuthor) item.author else item.firstNarrator)
            }
        }
        // Each match goes through a ScoredItem with fixed score values and is cast back, so the
        // emitted order stays the books' order.
        results.emit(filtered.map { it.item as BookSearchResult })
    }
}
