/*
 * Three string fields, all defaulting to empty, encoded by FeaturedTodaySerializer.
 */
package cymeria.models

import kotlinx.serialization.Serializable

@Serializable(with = FeaturedTodaySerializer::class)
data class FeaturedToday(
    val date: String = "",
    val content: String = "",
    val bookId: String = ""
)
