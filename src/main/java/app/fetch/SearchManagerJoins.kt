/*
 * Gives SearchManager's book search, its two book lists and two model fields the names that
 * callers use. Each name forwards straight to an existing member and adds no logic of its own.
 */
package app.fetch

import app.coroutines2.ScoredItem
import app.search.SearchManager
import search.BookSearchResult

/** The names that Fetch/Filter/SyncCoroutine call SearchManager's book search by. */
suspend fun SearchManager.searchBooks(query: String) = searchWithEmbedding(query)
suspend fun SearchManager.searchScoredBooks(query: String) = searchAndMerge(query)
fun SearchManager.searchWithin(query: String, library: List<BookSearchResult>) = filterByQuery(query, library)

/** The books that the search looks through (free text: localItems; author or narrator: books). */
@Suppress("UNCHECKED_CAST")
val SearchManager.localItems get() = sessions as List<BookSearchResult>
/**
 * The unchecked cast is erased at runtime, so a list holding other types fails only when an
 * element is read as a BookSearchResult.
 */
@Suppress("UNCHECKED_CAST")
val SearchManager.books get() = priorityReports as List<BookSearchResult>

val ScoredItem<*>.item get() = value
val BookSearchResult.isFeatured get() = isContestBook
