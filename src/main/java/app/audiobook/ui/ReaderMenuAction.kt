/*
 * Runs reader toolbar menu clicks as a no-argument function, choosing the behaviour from the kind
 * given at construction.
 */
package app.audiobook.ui

import app.navigation.AppNavigator
import app.navigation.HighlightsRoute
import app.reader.ReaderViewModel
import app.review.value
import bookmodels.BookId

/**
 * The reader toolbar's menu clicks (ToolbarContent kind 3 builds kind 7, the Highlights button, with
 * the navigator and the book).
 */
class ReaderMenuAction(private val viewModel: ReaderViewModel, private val navigator: AppNavigator, private val bookId: BookId, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds other than 7 match no branch and do nothing.
        when (kind) {
            // Kind 7 closes the sheet and opens the book's highlights screen.
            7 -> {
                // Clearing comes first so the sheet is gone before the highlights route is pushed.
                viewModel.clearPlayerState()
                navigator.navController.navigate(HighlightsRoute(bookId.value))
            }
        }
    }
}
