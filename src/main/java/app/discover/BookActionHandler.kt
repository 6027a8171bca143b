/*
 * Turns a numeric kind into one navigation call on a book id or a path, so one Function1 class can
 * act as several click callbacks.
 */
package app.discover

import bookmodels.BookId
import navcore.Navigation
import app.navigation.AppNavigator
import navigation.PathRoute

public class BookActionHandler(
    @JvmField val navigator: AppNavigator,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kinds 0, 3 and 4 open the book with a source tag, and any other kind not listed uses an
        // empty tag.
        when (kind) {
            0 -> {
                // p1 must match the kind: a String path for kind 1 and a BookId otherwise, or the
                // cast throws ClassCastException.
                val bookId = p1 as BookId
                navigator.navigateToBook(bookId, "discover")
            }
            1 -> {
                val path = p1 as String
                Navigation.navigate(navigator.navController, PathRoute(path, ""))
            }
            2 -> {
                val bookId = p1 as BookId
                navigator.navigateToPlayer(bookId)
            }
            3 -> {
                val bookId = p1 as BookId
                navigator.navigateToBook(bookId, "my-books")
            }
            4 -> {
                val bookId = p1 as BookId
                navigator.navigateToBook(bookId, "category")
            }
            else -> {
                val bookId = p1 as BookId
                navigator.navigateToBook(bookId, "")
            }
        }
    }
}
