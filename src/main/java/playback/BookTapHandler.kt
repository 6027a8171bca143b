/*
 * Turns taps on the player sheet's header into navigation: each tap clears the view model's player
 * state, then asks the navigator for the book's cover page.
 */
package playback

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.navigation.AppNavigator
import app.reader.ReaderViewModel
import bookmodels.BookId

/**
 * The tap on the player's main sheet's header (app/audiobook/ui/ToolbarContent kind 2), found
 * nowhere: written from its caller, which keys it on the navigator, the book and the reader's view
 * model. A tap closes the sheet and opens the book's page.
 */
class BookTapHandler(private val navigator: AppNavigator, private val bookId: BookId, private val viewModel: ReaderViewModel) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps listening for taps until the pointer input is cancelled; the
        // state is cleared before navigation, which gets an empty string as its second argument.
        detectTapGestures(onTap = {
            viewModel.clearPlayerState()
            navigator.navigateToBookCover(bookId, "")
        })
    }
}
