package app.viewmodel

import app.book.BookSettings
import app.book.BookStatusDao
import app.database.BookDatabase
import bookmodels.BookId

/**
 * The data layer's book progress and settings (app.fetch.ReaderViewModel's progress coordinator,
 * a6.Coordinator): the user database and analytics, which the book status actions and the
 * media-player repository use.
 */
class BookViewModel(val database: BookDatabase, val analytics: Any?) {
    fun dao(): BookStatusDao = database.bookStatusQueries
    fun getDatabase(): BookStatusDao = database.bookStatusQueries

    /** A book's saved settings (its playback speed), null when none are saved. */
    fun getBookSettings(bookId: BookId): BookSettings? =
        database.bookSettingsQueries.selectById(bookId.id.toString()).executeAsOneOrNull()
}
