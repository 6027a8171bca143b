// The mini player's cover and titles (app/player/ControlsLambda's ImageLoader.load): the book's
// cover, title and second line in a row, the reader's top bar (topbar.TopBar) with the same
// arguments.
package jd

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import bookmodels.BookId
import topbar.TopBar

/**
 * Callers reach load through the object as a static member.
 */
object ImageLoader {
    /**
     * A null modifier becomes the empty Modifier. Every other argument reaches TopBar unchanged
     * and in the same order, with color as a packed Long, so both places draw alike for the same
     * book.
     */
    @JvmStatic
    @Composable
    fun load(modifier: Modifier? = null, enabled: Boolean, bookId: BookId, title: String, subtitle: String, color: Long, coverUrl: String, navigator: AppNavigator) =
        TopBar(modifier ?: Modifier, enabled, bookId, title, subtitle, color, coverUrl, navigator)
}
