/*
 * Pairs a book id with a duration in seconds, encoded by BookDurationSerializer.
 */
package cymeria.models

import kotlinx.serialization.Serializable

@Serializable(with = BookDurationSerializer::class)
data class BookDuration(val bookId: String, val durationInSeconds: Long)
