/*
 * Serializable pair of a book id and its float embedding vector, both empty by default.
 */
package bookmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.models.BookEmbedding")
data class BookEmbedding(
    val bookId: String = "",
    val embedding: ArrayList<Float> = arrayListOf(),
)
