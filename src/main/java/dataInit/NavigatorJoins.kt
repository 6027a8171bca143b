// The navigator's call that SuspendWork kind 4 makes for a deep link's book.
package dataInit

import app.navigation.AppNavigator
import bookmodels.BookId

/** Opens the page of [bookId] (none when the link names no book) with the shared-bounds prefix given. */
fun AppNavigator.navigate(bookId: BookId?, sharedBoundsPrefix: String) {
    // A null id does nothing: no page opens, no error is raised, and the current screen stays.
    if (bookId != null) navigateToBookCover(bookId, sharedBoundsPrefix)
}
