/*
 * Holds a book's summary, trigger warning, review texts and counts per star rating, all defaulting
 * to empty or zero so missing fields still deserialize.
 */
package app.book2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.data.domains.book.BookDescriptionAndReviews")
data class BookDescriptionAndReviews(
    val summary: String = "",
    val triggerWarning: String = "",
    val reviews: List<String> = emptyList(),
    val numberOfOneStar: Int = 0,
    val numberOfTwoStars: Int = 0,
    val numberOfThreeStars: Int = 0,
    val numberOfFourStars: Int = 0,
    val numberOfFiveStars: Int = 0
)
