/*
 * Holds one snapshot of the search screen: result lists, the creator suggestion, user and display
 * flags, and lookup maps keyed by Int.
 */
package search

data class SearchState(
    val bookResults: List<BookSearchResult>,
    val librivoxResults: List<Any>,
    val authorResults: List<Any>,
    val authorOrNarratorSuggestion: AuthorOrNarratorSuggestion,
    val isPremiumUser: Boolean,
    val isSearchExpanded: Boolean,
    val isRawAudio: Boolean,
    val bookLibrivoxCoverUrlMapping: Map<Int, String>,
    val bookStaticDataMapping: Map<Int, Any>
)
