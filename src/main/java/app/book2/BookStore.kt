package app.book2

import bookmodels.BookId

/** Where the media-player repository reads a book's static data (metadata, reviews, full text). */
interface BookStore {
    suspend fun loadStaticData(bookId: BookId): BookStaticData?
}
