package app.reviews

import app.book.ui.ReviewData
import app.book2.BookMetadata
import bookmodels.BookId

/**
 * Everything the reviews screen renders; ratingStarsCount holds per-star fractions and
 * bookAverageRating is null when there is no average.
 */
data class ReviewsState(
    val bookId: BookId,
    val title: String,
    val author: String,
    val isAllowedToRate: Boolean,
    val userDisplayName: String,
    val isOffline: Boolean = false,
    val reviews: List<ReviewData>,
    val ratingStarsCount: SearchResult,
    val numberOfRatings: Int,
    val isPremiumUser: Boolean,
    val bookMetadata: BookMetadata?,
    val ownRating: Int,
    val isRatingEnabled: Boolean,
    val ownReviewText: String,
    val bookAverageRating: Double?
)
