package search

/**
 * What a search query looks for: free text (RAW), or the books of one narrator or one author
 * (SearchViewModel.queryLabel prefixes those with "narrator: " / "author: ").
 */
enum class SearchType { RAW, NARRATOR, AUTHOR }

/** SearchQuery and SearchScreen name the search type LoadBlock. */
typealias LoadBlock = SearchType
