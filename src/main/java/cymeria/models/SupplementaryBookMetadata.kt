/*
 * Decoding requires all five star counts; the text fields and reviews fall back to empty values
 * when absent.
 */
package cymeria.models

import kotlinx.serialization.Serializable

@Serializable
data class SupplementaryBookMetadata(
    val title: String = "",
    val author: String = "",
    val summary: String = "",
    val triggerWarning: String = "",
    val reviews: List<String> = listOf(),
    val numberOfOneStar: Int,
    val numberOfTwoStars: Int,
    val numberOfThreeStars: Int,
    val numberOfFourStars: Int,
    val numberOfFiveStars: Int,
)
