/*
 * Serializable wrapper around a list of book metadata entries, which defaults to an empty list
 * when the key is missing.
 */
package cymeria.models

@kotlinx.serialization.Serializable
data class BooksMetadata(
    val booksMetadata: kotlin.collections.List<BookMetadata> = kotlin.collections.emptyList(),
)
