/*
 * Checks that the player's view model picks up a book's cover URL when the data layer's cover map
 * is written only after the book's opening was launched. The test polls the view model's UI state
 * until the URL shows, then cancels its scope.
 */
package app.player

import app.fetch.testDataLayer
import bookmodels.BookIdLibrivoxId
import com.welnorio.services.MediaTestKit
import com.welnorio.services.MediaTestKit.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class CoverWaitTest {
    /** A LibriVox book opened in the player takes its cover once the data layer's cover loader publishes it. */
    @Test
    fun librivoxBookTakesItsCoverWhenItArrives() {
        MediaTestKit.startMediaService()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope)
        val book = BookIdLibrivoxId(47L)
        val viewModel = ReaderViewModel(layer)
        scope.launch { viewModel.openBook(book) }
        // A new map replaces the flow's value whole, so anything collecting the flow sees a
        // changed value rather than a map mutated in place.
        layer.staticDataRepository.librivoxCoverUrls.value = hashMapOf(book to "https://covers.example/47.jpg")
        idleUntil { viewModel.uiState.value.librivoxCoverJpgUrl == "https://covers.example/47.jpg" }
        scope.cancel()
    }
}
