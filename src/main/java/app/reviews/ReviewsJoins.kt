/*
 * Renames over UserRepository, the book's per-star review counts and its metadata for the reviews
 * view model, plus readers that decode a catalogue review string into a Review.
 */
package app.reviews

import app.account.UserRepository
import app.book2.BookDescriptionAndReviews
import app.coroutine.UserDataKey
import cymeria.models.BookMetadata
import cymeria.models.Review
import kotlinx.serialization.json.Json

// Members the reviews view model calls under other names than the repositories give them.

internal val UserRepository.ownRatings get() = ratingsFlow
internal val UserRepository.reviewTexts get() = reviewsFlow
internal val UserRepository.ratingChanges get() = reloadCountFlow
/**
 * Any id is keyed by its toString(), so any type whose string form matches the store's key works.
 */
internal fun UserRepository.ownRating(bookId: Any): Int = getRating(bookId.toString())
internal fun UserRepository.getText(key: UserDataKey, bookId: Any): String = getReview(key, bookId.toString())

/**
 * Counts pass straight through: firstStarCount is the one-star count, and so on up to five.
 */
internal val BookDescriptionAndReviews.firstStarCount get() = numberOfOneStar
internal val BookDescriptionAndReviews.secondStarCount get() = numberOfTwoStars
internal val BookDescriptionAndReviews.thirdStarCount get() = numberOfThreeStars
internal val BookDescriptionAndReviews.fourthStarCount get() = numberOfFourStars
internal val BookDescriptionAndReviews.fifthStarCount get() = numberOfFiveStars
internal val BookMetadata.ratingCount get() = numberOfRatings

// The catalogue keeps each review as a string, the JSON of a Review; the view model reads its
// writer's id, name, rating and text.
private val reviewJson = Json { ignoreUnknownKeys = true }
/**
 * Each property read decodes the whole string again; unknown JSON keys are skipped, and malformed
 * JSON throws from decodeFromString.
 */
private val String.review: Review get() = reviewJson.decodeFromString(Review.serializer(), this)
internal val String.userId get() = review.anonymizedUserId
/**
 * As written, id gives the writer's display name, text the rating value and date the review text.
 */
internal val String.id get() = review.displayName
internal val String.text get() = review.ratingValue
internal val String.date get() = review.reviewText
