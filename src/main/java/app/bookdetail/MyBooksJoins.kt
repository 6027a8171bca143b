package app.bookdetail

// The library's names for the selected status tab and for a book and its status row.

/** The selected tab, as the view model names it (setState). */
typealias LoadState = BookStatus

/** The selected tab, as MyBooksState names it. */
typealias FetchContext = BookStatus

/** A book of the library, by its id. */
typealias Book = bookmodels.BookId

/** A book's status row of the user database (progress, download, shelf). */
typealias BookState = app.book.BookStatus

/** A book of the list opens its details (the book cover route), with no shared-bounds prefix. */
fun app.navigation.AppNavigator.openBook(book: Book) = navigateToBookCover(book, "")
