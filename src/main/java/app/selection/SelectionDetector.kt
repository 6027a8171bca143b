/*
 * Takes the reader view model and a nullable book id but lays out nothing around its content.
 */
package app.selection

import androidx.compose.runtime.Composable
import app.fetch.ReaderViewModel
import bookmodels.BookId

/**
 * The mini player's wrapper over the data layer and the book (PlayerScreenKt.ErrorView): its one
 * caller shows no work of its own, so it composes its content as it is.
 */
@Composable
fun SelectionDetector(@Suppress("UNUSED_PARAMETER") dataLayer: ReaderViewModel, @Suppress("UNUSED_PARAMETER") bookId: BookId?, content: @Composable () -> Unit) {
    // No layout wraps content, so it is placed directly in the caller's layout.
    content()
}
