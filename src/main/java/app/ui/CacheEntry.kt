package app.ui

import cymeria.models.BookMetadata

/**
 * A book's progress in the user's progress data (BooksProgressData.bookStates), as MyBooksMapper
 * writes it: its percentage, time left and the book's title, author, duration and metadata.
 */
class CacheEntry(
    @JvmField val percentage: Int,
    val timeLeftInSeconds: Long = 0L,
    val bookTitle: String? = null,
    val bookAuthor: String? = null,
    val bookDuration: Long = 0L,
    val bookMetadata: BookMetadata? = null,
) {
    /** The percentage under the name the details scaffold (app/book/ui/ScreenContent) reads it by. */
    @JvmField val index: Int = percentage
}
