package app.discover

import app.navigation.AppNavigator
import bookmodels.BookId

/** BookActionHandler's navigateToBook: the book's details, its tag the cover's shared-bounds prefix. */
fun AppNavigator.navigateToBook(bookId: BookId, tag: String) = navigateToBookCover(bookId, tag)
