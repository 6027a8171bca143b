package bookmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.models.BookEmbeddings")
data class BookEmbeddings(
   val bookEmbeddings: List<BookEmbedding> = listOf()
)
