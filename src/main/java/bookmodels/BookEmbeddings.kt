package bookmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.models.BookEmbeddings")
data class BookEmbeddings(
   val bookEmbeddings: List<BookEmbedding> = listOf()
)

/** The library store's embeddings under the name the data layer gives them. */
typealias BookListState = BookEmbeddings
