/*
 * Serializable list of book items; @Required makes the data key mandatory when decoding.
 */
package app.account

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class AllRecommendationsData(@Required val data: List<BookItem> = emptyList())
