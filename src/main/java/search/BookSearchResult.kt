/*
 * Holds one book search hit: title, author, first narrator, duration in seconds, contest flag and
 * nullable rating data.
 */
package search

import bookmodels.BookId

data class BookSearchResult(
    val bookId: BookId,
    val title: String,
    val author: String,
    val firstNarrator: String,
    val firstNarratorId: String,
    val durationInSeconds: Long,
    val isContestBook: Boolean,
    val numOfRating: Int?,
    val averageRating: Double?
)
