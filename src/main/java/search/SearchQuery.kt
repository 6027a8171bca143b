/*
 * Bundles the query text with its LoadBlock search type and a raw-audio flag.
 */
package search

data class SearchQuery(
    val searchQuery: String,
    val searchType: LoadBlock,
    val isRawAudio: Boolean
)
