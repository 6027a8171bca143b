/*
 * Joins three per-key maps of book data into one BookStaticData per key.
 */
package app.bookdetail

import app.book2.BookDescriptionAndReviews
import app.book2.BookFullText
import app.book2.BookProcessedMetadata
import app.book2.BookStaticData

// Only keys that have metadata produce an entry in the result.
fun mergeBookData(
    bookMetadataMapping: Map<String, BookProcessedMetadata>,
    bookDescriptionAndReviews: Map<String, BookDescriptionAndReviews>,
    bookFullText: Map<String, BookFullText>
): Map<String, BookStaticData> {
    // The candidate keys are the union of all three maps, so metadata {a}, reviews {a, b} and full
    // text {c} give {a, b, c}.
    val bookMetadataKeys = buildSet {
        addAll(bookMetadataMapping.keys)
        addAll(bookDescriptionAndReviews.keys)
        addAll(bookFullText.keys)
    }
    // Keys without metadata map to null here and mapNotNull drops them, so that example yields
    // only a, with its reviews and a null fullText.
    return bookMetadataKeys.associateWith { key ->
        bookMetadataMapping[key]?.let { metadata ->
            BookStaticData(
                processedMetadata = metadata,
                descriptionAndReviews = bookDescriptionAndReviews[key],
                fullText = bookFullText[key]
            )
        }
    }.mapNotNull { (key, value) ->
        value?.let { key to it }
    }.toMap()
}
