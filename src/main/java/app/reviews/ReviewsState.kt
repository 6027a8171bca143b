/*
 * Describes everything the reviews screen shows for one book: its metadata, other users' reviews,
 * the star distribution, the rating count and average, and the user's own rating and review text.
 * Instances are replaced whole through the view model's state flow, never edited in place. The
 * companion copy takes every field at once, and a bit mask decides which ones replace the current
 * values.
 */
package app.reviews

import app.book.ui.ReviewData
import app.book2.BookMetadata
import bookmodels.BookId

/**
 * As filled by ReviewsStateUpdater, ratingStarsCount holds each star level's share of the total
 * rather than raw counts, and bookAverageRating is null unless the average is above zero.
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
) {
    companion object {
        /**
         * The data class's copy in the form the decompiled Java blocks call (the compiled
         * copy$default): a field whose bit of [mask] is clear takes the given value, the others
         * keep the state's; bookId (bit 0) and isOffline (bit 5) are not given and are kept.
         */
        @JvmStatic
        fun copy(
            state: ReviewsState, title: String?, author: String?, isAllowedToRate: Boolean, userDisplayName: String?,
            reviews: List<ReviewData>?, ratingStarsCount: SearchResult?, numberOfRatings: Int, isPremiumUser: Boolean,
            bookMetadata: BookMetadata?, ownRating: Int, isRatingEnabled: Boolean, ownReviewText: String?,
            bookAverageRating: Double?, mask: Int,
        ): ReviewsState {
            // A clear bit means replace. For example, mask 6 (bits 1 and 2) keeps title and author
            // and takes every other argument. A null argument for a non-null field whose bit is
            // clear throws NullPointerException, while bookMetadata and bookAverageRating may be
            // set to null.
            fun given(bit: Int) = mask and (1 shl bit) == 0
            return state.copy(
                title = if (given(1)) title!! else state.title,
                author = if (given(2)) author!! else state.author,
                isAllowedToRate = if (given(3)) isAllowedToRate else state.isAllowedToRate,
                userDisplayName = if (given(4)) userDisplayName!! else state.userDisplayName,
                reviews = if (given(6)) reviews!! else state.reviews,
                ratingStarsCount = if (given(7)) ratingStarsCount!! else state.ratingStarsCount,
                numberOfRatings = if (given(8)) numberOfRatings else state.numberOfRatings,
                isPremiumUser = if (given(9)) isPremiumUser else state.isPremiumUser,
                bookMetadata = if (given(10)) bookMetadata else state.bookMetadata,
                ownRating = if (given(11)) ownRating else state.ownRating,
                isRatingEnabled = if (given(12)) isRatingEnabled else state.isRatingEnabled,
                ownReviewText = if (given(13)) ownReviewText!! else state.ownReviewText,
                bookAverageRating = if (given(14)) bookAverageRating else state.bookAverageRating,
            )
        }
    }
}
