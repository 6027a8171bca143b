/*
 * Holds what the review screen shows for one book, copied on every change.
 */
package app.review

import bookmodels.BookId

data class WriteReviewState(
    val bookId: BookId,
    val userDisplayName: String,
    val title: String,
    val currentRatingScore: Double,
    val ownReviewText: String,
    val ownRating: Int,
    val bookAverageRating: Double? = null,
)
