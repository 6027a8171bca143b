/*
 * Combines three of the book repository's flows into one map of static data keyed by the string of
 * each book's id. It also forwards load requests and the user's display name.
 */
package app.library

import app.account.UserRepository
import app.book2.BookRepository
import app.book2.BookStaticData
import bookmodels.BookId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The books' static data that the reviews screen shows (metadata, description, ratings and
 * reviews), keyed by book id, and the name the user reviews under.
 */
class ReviewRepository(val books: BookRepository, val users: UserRepository) {
    /** A book is listed once its metadata is there; description, reviews and full text may follow. */
    val settingsFlow: Flow<Map<String, BookStaticData>> =
        combine(books.processedMetadata, books.bookMetadata, books.bookFullTexts) { metadata, descriptions, texts ->
            metadata.entries.associate { (id, processed) ->
                id.id.toString() to BookStaticData(processed, descriptions[id], texts[id])
            }
        }

    /**
     * This only queues the request, and the book shows up in settingsFlow only once
     * processedMetadata holds it.
     */
    fun load(bookId: BookId) = books.enqueueBookRequest(bookId)

    fun getUserName(): String = users.getDisplayName()
}
