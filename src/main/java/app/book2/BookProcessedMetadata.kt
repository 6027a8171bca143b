/*
 * Serializable pairing of book metadata with an optional narrator list, null by default.
 */
package app.book2

import cymeria.models.BookMetadata
import kotlinx.serialization.Serializable

@Serializable
data class BookProcessedMetadata(
    val metadata: BookMetadata,
    val narrators: List<String>? = null,
)
