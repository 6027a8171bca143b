/*
 * Holds the immutable snapshot the my-books screen renders, with per-book data kept in maps keyed
 * by string rather than inside each book.
 */
package app.bookdetail

import app.book2.BookProcessedMetadata

/**
 * Only rating has a default, which is -1; every other field must be given on each construction or
 * copy source.
 */
data class MyBooksState(
    val myBooks: List<Book>,
    val bookStates: Map<String, BookState>,
    val bookStaticDataMapping: Map<String, BookProcessedMetadata>,
    val bookRating: Map<String, Int>,
    val bookVoted: Map<String, Int>,
    val bookProgress: Map<String, Float>,
    val contestBooks: Set<String>,
    val bookRemainingTimeInSeconds: Map<String, Long?>,
    val likelyFinishedLoading: Boolean,
    val rating: Int = -1,
    val isPremiumUser: Boolean,
    val librivoxCoverJpgUrlMapping: Map<String, String>,
    val isDownloadedMap: Map<String, Boolean>,
    val selectedTab: FetchContext,
    val hasNoBooksNotStarted: Boolean
)
