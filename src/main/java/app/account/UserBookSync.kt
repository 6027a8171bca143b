package app.account

import app.book2.UserBookLists
import app.bookdata.BookRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the user's books and their files on disk together, written from its one caller (the book
 * repository of app/book2, which only builds it): it holds the catalogue, the user's book lists,
 * the book file check and the app scope; no member of it is called in the build.
 */
class UserBookSync(
    val source: BookRepository,
    val store: UserBookLists,
    val fileCheck: BookFileCheck,
    val appScope: CoroutineScope,
)
