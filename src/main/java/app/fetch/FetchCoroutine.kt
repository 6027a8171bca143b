package app.fetch

import app.search.SearchManager

class FetchCoroutine(private val searchManager: SearchManager, private val query: String) {
    suspend fun books() = searchManager.searchBooks(query)

    // Pair of (all scored matches, matches checked against the featured flag)
    suspend fun scoredBooks() = searchManager.searchScoredBooks(query)

    /**
     * Searches only searchManager.localItems, and unlike the other two calls this one is not
     * suspending.
     */
    fun within() = searchManager.searchWithin(query, searchManager.localItems)
}
