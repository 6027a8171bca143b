/*
 * A sealed, serializable id whose serial name is fixed, so it does not follow the Kotlin class
 * name.
 */
package bookmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A book's id: a catalogue id (BookIdId) or a LibriVox book number (LibrivoxId), each with its own
 * serializer.
 */
@Serializable
@SerialName("com.welnorio.models.BookId")
sealed class BookId {
    abstract val id: Any

    @Serializable(with = BookIdLibrivoxIdSerializer::class)
    data class LibrivoxId(override val id: Long) : BookId() {
        /**
         * The same value as id, but typed Long.
         */
        val librivoxId: Long get() = id
    }
}

typealias BookIdLibrivoxId = BookId.LibrivoxId
