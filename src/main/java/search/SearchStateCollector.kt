/*
 * Applies values from several flows to the view model's uiState, choosing how to cast and store
 * each value by the variant it was built with. Variants 0 and 1 store the static data and cover
 * URL maps, and 2 sets the premium flag from the repository state. Any other variant takes a query
 * paired with its results. For those it picks an author or narrator suggestion, stores up to 30
 * results, requests details for local books and logs an analytics event.
 */
package search

import android.support.v4.media.session.b_2
import c0.Logcat
import ed.LogCategory
import bookmodels.LocalBookId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.billing.reflect.Logger
import app.search.SearchIndex
import app.flow3.BookRepositoryState

class SearchStateCollector(val viewModel: SearchViewModel, val variant: Int) : FlowCollector<Any?> {
    /**
     * Generic casts are unchecked, so a wrong outer type throws ClassCastException at the cast,
     * but wrong element types only fail where entries are read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        when (variant) {
            0 -> {
                val map = value as Map<Int, Any>
                uiState.update { it.copy(bookStaticDataMapping = map) }
            }
            1 -> {
                val map = value as Map<Int, String>
                Logger.debug("New bookLibrivoxCoverUrlMapping: $map", LogCategory.LIBRIVOX_BOOK_COVER)
                uiState.update { it.copy(bookLibrivoxCoverUrlMapping = map) }
            }
            2 -> {
                val state = value as BookRepositoryState
                uiState.update { it.copy(isPremiumUser = b_2.O(state)) }
            }
            else -> {
                val pair = value as Pair<*, *>
                val query = pair.first as SearchQuery
                val results = pair.second as List<SearchResult>
                val dataLayer = viewModel.dataLayer
                val match = if (query.searchType == SearchType.RAW) {
                    val searchIndex = dataLayer.searchIndex
                    val text = query.searchQuery
                    // Texts under two characters get no suggestion; e.g. "a" yields NONE.
                    if (text.length >= 2) {
                        // Authors are tried first, narrators only when no author matches.
                        val authors = searchIndex.searchableBooks
                            .filter { !it.author.contains(",", false) }
                            .map { it.author }
                            .distinct()
                        // Both sides are normalized before a substring test, so the first distinct
                        // author, in index order, that contains the query wins.
                        val author = authors.firstOrNull {
                            SearchIndex.normalize(it).contains(SearchIndex.normalize(text), false)
                        }
                        if (author != null) {
                            SearchMatch(author, author, MatchType.AUTHOR)
                        } else {
                            // Deduplicated as name and id pairs, so one name with two ids appears
                            // twice and only the first of them is matched.
                            val narrators = searchIndex.searchableBooks
                                .map { Pair(it.narrator, it.narratorId) }
                                .distinct()
                            Logcat.debug("blabla", "Narrators: " + narrators.joinToString(","))
                            val narrator = narrators.firstOrNull {
                                SearchIndex.normalize(it.first).contains(SearchIndex.normalize(text), false)
                            }
                            if (narrator != null) {
                                SearchMatch(narrator.first, narrator.second, MatchType.NARRATOR)
                            } else {
                                SearchMatch("", "", MatchType.NONE)
                            }
                        }
                    } else {
                        SearchMatch("", "", MatchType.NONE)
                    }
                } else {
                    SearchMatch("", "", MatchType.AUTHOR)
                }
                // The raw-audio flag is kept only for raw queries and cleared otherwise.
                uiState.update {
                    it.copy(
                        authorOrNarratorSuggestion = match,
                        isRawAudio = if (query.searchType == SearchType.RAW) it.isRawAudio else false
                    )
                }
                // E.g. 45 hits become 30 shown and inspected results.
                val topResults = results.take(30)
                for (result in topResults) {
                    val id = result.id
                    if (id is LocalBookId) {
                        dataLayer.library.requestDetails(id)
                    }
                }
                uiState.update { it.copy(bookResults = topResults) }
                // Analytics gets the ids of the first five shown results plus the label from
                // queryLabel.
                val firstResultIds = topResults.take(5).joinToString(", ") { it.id.toString() }
                viewModel.analytics.logEvent(
                    mapOf(
                        "search_term" to SearchViewModel.queryLabel(query),
                        "first_results_ids" to firstResultIds
                    ),
                    "book_search"
                )
            }
        }
    }
}
