/*
 * Runs the player's view model end to end over a data layer fed from an in-memory bucket and the
 * media service's player, advancing the main looper's clock by hand. The first test plays a book
 * until a position is saved, closes the player and waits for the saves to settle. It then reopens
 * the book and checks that the opening state and the player both start at the saved position,
 * while a collector on the session's player state records each opened state. The second test
 * leaves out the audio and checks that the playback error's code reaches the view model's UI
 * state.
 */
package app.player

import app.fetch.testDataLayer
import app.bookdata.TestBucket
import bookmodels.BookIdId
import com.welnorio.services.MediaTestKit
import com.welnorio.services.MediaTestKit.idleUntil
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import android.os.Looper
import androidx.media3.common.Player
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import app.account.OpenedMediaPlayerState
import app.account.OpenedState
import app.account.PlayerState
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PlayerViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * On the main dispatcher, so the state collector and the closes run on the looper the test
     * advances; each test cancels it at its end.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A catalogue book opened and played through the player's view model over the data layer: its
     * audio plays from the bucket, its progress is saved to the user database as it plays, and
     * opening it again starts at the saved position.
     */
    @Test
    fun bookPlaysSavesItsProgressAndReopensThere() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"p9","title":"Tide","author":"Ann"}]}""")
        TestBucket.put("p9/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        TestBucket.put("p9/p9.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("p9", "Tide", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        // The section's audio, a WAV tone, under the name the bucket gives it.
        MediaTestKit.wav("p9.wav", 120)
        TestBucket.put("p9/p9_0.m4a", File(MediaTestKit.folder, "p9.wav").readBytes())
        val service = MediaTestKit.startMediaService()
        val layer = testDataLayer(context, scope)
        val book = BookIdId("p9")
        idleUntil { book in layer.staticDataRepository.processedMetadata.value }
        // A function rather than a value, so each call reads service.player as it is at that
        // moment.
        val player = { service.player!!.player }
        // Each state the player opens with (the media-player repository's state as it opens a book).
        val opened = mutableListOf<OpenedMediaPlayerState>()
        scope.launch {
            (layer.playbackSession.playerState as StateFlow<PlayerState>).collect {
                // Adds each distinct opened state once, compared by equality, however often the
                // flow repeats it.
                if (it is OpenedState && it.openedMediaPlayerState !in opened) opened += it.openedMediaPlayerState
            }
        }

        // Under Robolectric the player plays what it has loaded at once, to the end of the tone; the
        // progress is saved at each second of the clock that finds the book playing, so the tone
        // plays on, repeated.
        player().repeatMode = Player.REPEAT_MODE_ONE
        ReaderViewModel(layer).loadBook(book) {}
        idleUntil { player().isPlaying }
        // Reads the stored position for p9, or 0 while no row is stored yet.
        val saved = { kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("p9").executeAsOneOrNull()?.current_position_in_milliseconds ?: 0L }
        // The progress is saved each second of the main looper's clock while the player, on its own
        // threads, plays through the tone.
        val until = System.currentTimeMillis() + 20_000
        // Bounded by 20 s of wall time, so a save that never comes fails the assertion instead of
        // hanging the test.
        while (saved() == 0L && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // A short real sleep gives the player's own threads time to advance between clock
            // steps.
            Thread.sleep(20)
        }
        assertTrue(saved() > 0)

        // The close runs on the scope; the wait needs both its completion and an empty playlist on
        // the service's player.
        val closing = scope.async { layer.playbackSession.closePlayer() }
        idleUntil { closing.isCompleted && player().mediaItemCount == 0 }
        // The saves still on their way land before the position is read: it holds still over a second
        // of the clock (the player's listener may still refresh the progress once the player is closed).
        var position = -1L
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val now = saved()
            (now == position).also { position = now }
        }
        // Only the states of the reopening below are kept.
        opened.clear()
        ReaderViewModel(layer).loadBook(book) {}
        // One media item, since the book has a single section.
        idleUntil { opened.isNotEmpty() && player().mediaItemCount == 1 }
        // The first state of the reopening must carry exactly the settled saved position.
        assertEquals(position, opened.first().bookProgressWithAdditionalData.bookProgress.positionInMilliseconds)
        // The player itself must then reach at least that position.
        idleUntil { player().currentPosition >= position }
        // Closed before the scope is cancelled, since the close runs on that scope.
        val stopping = scope.async { layer.playbackSession.closePlayer() }
        idleUntil { stopping.isCompleted && player().mediaItemCount == 0 }
        scope.cancel()
        service.onDestroy()
    }

    /** A book whose audio the bucket lacks: the player's error reaches the player view model (its popup's code). */
    @Test
    fun aPlayerErrorReachesTheViewModel() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"p8","title":"Gone","author":"Ann"}]}""")
        TestBucket.put("p8/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // No audio entry is put for p8, so loading its section's audio fails.
        TestBucket.put("p8/p8.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("p8", "Gone", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        val service = MediaTestKit.startMediaService()
        val layer = testDataLayer(context, scope)
        val book = BookIdId("p8")
        idleUntil { book in layer.staticDataRepository.processedMetadata.value }
        val viewModel = ReaderViewModel(layer)
        viewModel.loadBook(book) {}
        // Waits for the error flag before reading its code.
        idleUntil { viewModel.uiState.value.playerError }
        assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", viewModel.uiState.value.playerErrorCode)
        scope.cancel()
        service.onDestroy()
    }
}
