/*
 * Declares a serializable wrapper that maps string keys to BookMetadata under a fixed serial name.
 */
package app.account

import cymeria.models.BookMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.data.repositories.BookMetadataMapping")
data class BookMetadataMapping(val metadata: Map<String, BookMetadata>)
