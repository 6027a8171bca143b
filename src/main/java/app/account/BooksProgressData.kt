/*
 * Pairs listed books with per-book-id states; both default to empty.
 */
package app.account

import bookmodels.BookId

data class BooksProgressData(
    val myBooks: List<MyBooksItem> = emptyList(),
    val bookStates: Map<BookId, BookState> = emptyMap(),
)
