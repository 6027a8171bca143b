/*
 * Serializable map of book id to progress vector; the fixed serial name keeps its encoded type
 * name if the class moves.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.data.repositories.BooksProgressVector")
data class BooksProgressVector(
    val books: Map<BookId, BookProgressVector>
)
