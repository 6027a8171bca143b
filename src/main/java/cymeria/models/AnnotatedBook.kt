/*
 * Describes a book as an id, title, author and ordered list of annotated sections, each field
 * defaulting to empty.
 */
package cymeria.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class AnnotatedBook(
    val bookId: String = "",
    val title: String = "",
    val author: String = "",
    val sections: List<AnnotatedSection> = listOf()
) {
    companion object {
      /**
       * Lazy element serializers indexed like the constructor parameters; only sections, at index
       * 3, has one, built on first use.
       */
      val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
        null,
        null,
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AnnotatedSection.serializer()) },
      )
    }
}
