/*
 * Groups a book's processed metadata with optional description, reviews and full text.
 */
package app.book2

data class BookStaticData(
    val processedMetadata: BookProcessedMetadata,
    val descriptionAndReviews: DescriptionAndReviews?,
    val fullText: BookFullText?
)
