package app.viewmodel

import app.book.BookStatusDao
import app.database.BookDatabase

/** The part of the data layer that the book status actions use: the user database and analytics. */
class BookViewModel(val database: BookDatabase, val analytics: Any?) {
    fun dao(): BookStatusDao = database.bookStatusQueries
    fun getDatabase(): BookStatusDao = database.bookStatusQueries
}
