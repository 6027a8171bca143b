/*
 * Applies one emission from a source flow to the reviews state, with which choosing how. Own
 * ratings and review texts are looked up by book id in an emitted map. A rating-change emission
 * makes the updater re-read the rating store. Book static data rebuilds the title, author, star
 * shares, average, reviews and the rating permission. Every branch writes through a compareAndSet
 * retry loop on the view model's MutableStateFlow, so an update computed from a stale value is
 * retried rather than written.
 */
package app.reviews

import android.support.v4.media.session.b_2
import app.book.ui.ReviewData
import cymeria.models.BookType
import bookmodels.BookIdId
import app.coroutine.UserDataKey
import app.book2.BookStaticData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.flow3.PremiumState

class ReviewsStateUpdater(
    private val viewModel: ReviewsViewModel,
    // Selects which source flow this collector handles.
    private val which: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (which) {
            0 -> {
                // The map is keyed by the raw book id, and a missing or null entry leaves the
                // state unchanged.
                val rating = (value as Map<*, *>)[viewModel.bookId.id] as Int?
                if (rating != null) {
                    val stateFlow = viewModel.reviewsFlow
                    // Read, copy and compareAndSet repeat until no other write lands in between,
                    // so another updater's change to a different field is kept, not overwritten.
                    do {
                        val updatedState = stateFlow.value
                        val updateState = updatedState.copy(ownRating = rating)
                        if (stateFlow.compareAndSet(updatedState, updateState)) break
                    } while (true)
                }
            }
            1 -> {
                val reviewText = (value as Map<*, *>)[viewModel.bookId.id] as String?
                if (reviewText != null) {
                    val stateFlow = viewModel.reviewsFlow
                    do {
                        val updatedState = stateFlow.value
                        val updateState = updatedState.copy(ownReviewText = reviewText)
                        if (stateFlow.compareAndSet(updatedState, updateState)) break
                    } while (true)
                }
            }
            2 -> {
                (value as Number).toInt()
                // The emitted value is only cast to Number; the emission is the trigger to re-read
                // the stored rating, review text and rating-enabled flag.
                val stateFlow = viewModel.reviewsFlow
                val ratingStore = viewModel.ratingStore
                // The store reads sit inside the loop, so a retry also picks up values that
                // changed meanwhile.
                do {
                    val updatedState = stateFlow.value
                    val bookId = viewModel.bookId
                    val ownRating = ratingStore.ownRating(bookId.id)
                    val ownReviewText = ratingStore.getText(UserDataKey.REVIEW_TEXT, bookId.id)
                    val updateState = updatedState.copy(
                        ownRating = ownRating,
                        isRatingEnabled = viewModel.dataLayer.isRatingEnabled(),
                        ownReviewText = ownReviewText
                    )
                    if (stateFlow.compareAndSet(updatedState, updateState)) break
                } while (true)
            }
            else -> {
                val r2 = value as Map<*, *>
                val bookId = viewModel.bookId
                // A null entry for this book leaves the state untouched.
                val staticData = r2[bookId.id] as BookStaticData?
                if (staticData != null) {
                    val processedMetadata = staticData.processedMetadata.metadata
                    val parsedFormat = staticData.descriptionAndReviews
                    var starsCount = SearchResult()
                    if (parsedFormat != null) {
                        val first = parsedFormat.firstStarCount
                        val second = parsedFormat.secondStarCount
                        val third = parsedFormat.thirdStarCount
                        val fourth = parsedFormat.fourthStarCount
                        val fifth = parsedFormat.fifthStarCount
                        // Each share is its count over the total of all five counts. For example,
                        // counts 1, 0, 0, 1, 2 give a total of 4 and shares of 0.25, 0, 0, 0.25
                        // and 0.5. With a zero total, starsCount keeps the no-argument
                        // SearchResult and no division happens.
                        val starsCountTemp = (first + second + third + fourth + fifth).toFloat()
                        if (starsCountTemp > 0.0f) {
                            starsCount = SearchResult(
                                first / starsCountTemp,
                                second / starsCountTemp,
                                third / starsCountTemp,
                                fourth / starsCountTemp,
                                fifth / starsCountTemp
                            )
                        }
                    }
                    // Halves the stored average and rounds it to one decimal, with exact halves
                    // going to the even digit. For example, 8.5 gives 4.25, then 42.5, which rint
                    // turns into 42.0, so the result is 4.2.
                    val averageRating: Double = Math.rint((processedMetadata.averageRating / 2 * 10)) / 10.0
                    // An average of zero or below becomes null, so no average is shown instead of
                    // 0.0.
                    val bookRating = averageRating.takeIf { it > 0.0 }
                    val isPremiumUser = b_2.O((viewModel.premiumChecker.premiumState as StateFlow<PremiumState>).value)
                    val type = processedMetadata.type
                    // Rating is allowed only when the id is a BookIdId and the type is not
                    // COMING_SOON; ORIGINAL and VOICE books also need a premium user. For example,
                    // a VOICE book for a non-premium user gives false.
                    val processedReviews = run {
                        if (type != BookType.COMING_SOON && (
                                        isPremiumUser ||
                                        type != BookType.ORIGINAL &&
                                        type != BookType.VOICE) &&
                                    bookId is BookIdId
                        )
                            true
                        else
                            false
                    }
                    val stateFlow = viewModel.reviewsFlow
                    do {
                        val updatedState = stateFlow.value
                        // ownRating, isRatingEnabled, ownReviewText, userDisplayName and isOffline
                        // are not passed, so values written by the rating branches survive this
                        // update.
                        val updateState = updatedState.copy(
                            title = processedMetadata.title,
                            author = processedMetadata.author,
                            isAllowedToRate = processedReviews,
                            reviews = parsedFormat?.reviews?.let { reviews ->
                                val currentUserId = viewModel.userRepository.currentUserId()
                                // Drops reviews whose userId matches the current user; the user's
                                // own text is set separately by the review-text branch. With no
                                // parsed reviews, the list becomes empty.
                                reviews.filter {
                                    it.userId != currentUserId
                                }.map {
                                    ReviewData(it.id, it.text, it.date, false)
                                }
                            } ?: emptyList(),
                            ratingStarsCount = starsCount,
                            numberOfRatings = processedMetadata.ratingCount,
                            isPremiumUser = isPremiumUser,
                            bookMetadata = processedMetadata,
                            bookAverageRating = bookRating
                        )
                        if (stateFlow.compareAndSet(updatedState, updateState)) break
                    } while (true)
                }
            }
        }
    }
}
