/*
 * Serializable holder of a book's annotated sections and a list of section URLs, under a fixed
 * serial name; either list decodes as empty when absent.
 */
package app.book2

import cymeria.models.AnnotatedSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.data.domains.book.BookFullText")
data class BookFullText(
    val sections: List<AnnotatedSection> = emptyList(),
    val librivoxUrlForEachSection: List<String> = emptyList(),
)
