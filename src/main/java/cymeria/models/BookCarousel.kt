/*
 * A named list of book ids, encoded through BookCarouselSerializer.
 */
package cymeria.models

import kotlinx.serialization.Serializable

@Serializable(with = BookCarouselSerializer::class)
data class BookCarousel(val name: String, val bookIds: List<String>)
