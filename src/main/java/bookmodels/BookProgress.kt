/*
 * Mutable, serializable reading position: section, millisecond offset and optional character
 * index, defaulting to zero or null.
 */
package bookmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.models.BookProgress")
data class BookProgress(
    var sectionIndex: Int = 0,
    var positionInMilliseconds: Long = 0,
    var characterIndex: Int? = null
    )
