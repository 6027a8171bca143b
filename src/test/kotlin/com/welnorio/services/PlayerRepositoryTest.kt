/*
 * Tests the media-player repository against the real media service. The repository helper builds
 * it from a fresh database, a temporary storage folder and a SearchManager that connects to the
 * running session, and playingController connects a controller and starts a tone. The tests then
 * drive the repository through the sleep timer, the download calls, or closing and restoring a
 * position, and poll the service's player or the download status until the expected state appears.
 * Each test starts the media service first, since the manager's controller binds to it, and the
 * scope shared by the repository and timer is cancelled after every test.
 */
package com.welnorio.services

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.account.BookFileCheck
import app.account.BookStorage
import app.account.PlaybackDependencies
import app.book2.BookRepository as BookStaticDataRepository
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.coroutine.TaggedHolder
import app.viewmodel.BookViewModel
import app.flow3.MediaPlayerRepository
import app.lambdas.BookRepository2
import app.player.SleepTimer
import app.search.SearchManager
import app.sources.ConnectivityProvider
import app.sources.LibrivoxClient
import cache.CacheDirectory
import com.welnorio.services.MediaTestKit.idleUntil
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import app.account.ClosedState
import app.account.OpenedMediaPlayerState
import app.account.OpenedState
import app.account.PlaybackStatus
import app.account.PlayerState
import bookmodels.BookIdId
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.media3.exoplayer.offline.Download
import org.junit.After
import org.junit.Test
import kotlinx.coroutines.cancel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PlayerRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * On the Main dispatcher, the repository's coroutines run only as the looper is idled.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling after each test stops the coroutines of everything built on this scope.
     */
    @After
    fun stop() = scope.cancel()

    /** The media-player repository as the data layer builds it, over the media controller. */
    private fun repository(manager: SearchManager, timer: SleepTimer): MediaPlayerRepository {
        // A fresh folder on each call, so stored books and downloads never carry over between
        // tests.
        val storage = Files.createTempDirectory("books").toFile().path
        // runBlocking on IO waits for the database; only the first part of the pair is used.
        val (database, _) = kotlinx.coroutines.runBlocking(Dispatchers.IO) { DatabaseInitializer(LibrivoxDbInitializer(context)).openDatabase() }
        // One network holder is shared by the book repository and the playback dependencies.
        val network = TaggedHolder(scope)
        val books = BookStaticDataRepository(
            ConnectivityProvider(context),
            app.bookdata.BookRepository(CacheDirectory(storage, 1), network, scope),
            LibrivoxClient(TaggedHolder.catalogueClient()),
            BookFileCheck(BookStorage(storage), "", null, 1),
            app.book2.UserBookLists(database.bookStatusQueries, scope),
            PlaybackDependencies(storage, network, scope),
            storage,
            scope,
        )
        val settings = BookViewModel(LibrivoxDbInitializer(context), app.account.AnalyticsLogger { _, _ -> }, scope)
        // The empty object compiles only if every member of BookRepository2 has a default, so the
        // repository gets those defaults.
        return MediaPlayerRepository(manager, timer, object : BookRepository2 {}, books, settings, scope)
    }

    private fun playingController(manager: SearchManager, name: String): MediaController {
        val url = MediaTestKit.wav(name, 6)
        // The connection is a suspend call, run on the Main scope and completed by idling.
        val connecting = scope.async { manager.getConnectedPlayer() }
        idleUntil { connecting.isCompleted }
        val controller = connecting.getCompleted()!!
        controller.setMediaItem(
            MediaItem.Builder().setMediaId(name)
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(url)).build()).build(),
        )
        controller.prepare()
        controller.play()
        // Under Robolectric the player plays what it has loaded at once: it may be at the tone's end
        // before a look finds it playing.
        idleUntil { check(controller.playerError == null) { "player error: ${controller.playerError}" }; controller.isPlaying || controller.playbackState == Player.STATE_ENDED }
        return controller
    }

    /** The sleep timer: when its time is up, the repository pauses the player and resets the timer. */
    @Test
    fun sleepTimerStopsPlayback() {
        val service = MediaTestKit.startMediaService()
        val manager = SearchManager(context, scope)
        val timer = SleepTimer(scope)
        // The repository is not kept; the test relies on it reacting to the timer once built.
        repository(manager, timer)
        val controller = playingController(manager, "timer.wav")

        // idleUntil moves the looper's clock 10 ms a pass, so the timer's time passes in looper
        // time.
        timer.start(2000)
        // A null state is the timer after its reset.
        idleUntil { timer.stateFlow.value == null }
        idleUntil { !service.player!!.player.isPlaying }
        // playWhenReady false shows the player was paused, not just that the tone ran out.
        assertFalse(controller.playWhenReady)
        service.onDestroy()
    }

    /** The next request the app sent to its download service, as Android would hand it on. */
    private fun nextDownloadIntent() =
        generateSequence { shadowOf(context).nextStartedService }.first { it.component?.className == FDownloadService::class.java.name }

    /** A book's audio downloaded for offline listening, with its progress, then removed. */
    @Test
    fun downloadCompletesAndIsRemoved() {
        val url = MediaTestKit.wav("offline.wav", 2)
        MediaTestKit.startMediaService()
        // The device's network is up and validated, which downloads require.
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val repository = repository(SearchManager(context, scope), SleepTimer(scope))
        // A map of download states keyed by the id passed with the request.
        val downloads = FDownloadService.status.downloads

        repository.enqueueDownload(url, "offline-0") {}
        // Robolectric builds the service with the queued intent and runs onStartCommand with start
        // id 1.
        val service = Robolectric.buildService(FDownloadService::class.java, nextDownloadIntent()).create().startCommand(0, 1)
        idleUntil { downloads.value["offline-0"]?.state == Download.STATE_COMPLETED }
        // 100 percent with zero tolerance: the whole 2-second tone arrived.
        assertEquals(100f, downloads.value["offline-0"]!!.percentDownloaded, 0f)
        // The cache is keyed by the URL, and the first 1000 bytes must be held.
        assertTrue(FDownloadService.downloadCache!!.isCached(url, 0, 1000))

        repository.deleteDownload(url, "offline-0")
        // The same service instance takes the removal intent as start id 2.
        service.withIntent(nextDownloadIntent()).startCommand(0, 2)
        // Removal drops the id from the map entirely.
        idleUntil { "offline-0" !in downloads.value }
        assertFalse(FDownloadService.downloadCache!!.isCached(url, 0, 1000))
    }

    /**
     * Progress restored: closing the player keeps the opened book (its latest progress) and stops
     * the player; the saved position is then put back on the player.
     */
    @Test
    fun closingKeepsTheBookAndASavedPositionIsRestored() {
        val book = BookIdId("p1")
        val service = MediaTestKit.startMediaService()
        val manager = SearchManager(context, scope)
        val repository = repository(manager, SleepTimer(scope))
        val controller = playingController(manager, "progress.wav")
        // The player was opened on the book (what the app's player start publishes).
        val state = repository.playerState as MutableStateFlow<PlayerState>
        state.value = OpenedState(
            OpenedMediaPlayerState(PlaybackStatus.PLAYING, true, book, 0, "T", "Chapter 1", 1f, false,
                BookProgressWithAdditionalData(BookProgress(0, 0L, null), ProgressData(0, 0L))),
        )

        val closing = scope.async { repository.closePlayer() }
        idleUntil { closing.isCompleted }
        // getCompleted rethrows if closePlayer failed.
        closing.getCompleted()
        assertTrue(state.value is ClosedState)
        // Closing both stops playback and clears the playlist.
        idleUntil { !service.player!!.player.isPlaying && service.player!!.player.mediaItemCount == 0 }

        // The controller stays connected after closing and reloads the same served tone, which is
        // not written again.
        controller.setMediaItem(
            MediaItem.Builder().setMediaId("progress.wav")
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(MediaTestKit.server.baseUrl + "progress.wav")).build()).build(),
        )
        controller.prepare()
        // Expected to move the player to 4000 ms, which the wait below checks on the service's
        // player.
        val restoring = scope.async { repository.updatePlaybackPosition(0, 4000) }
        idleUntil { restoring.isCompleted }
        idleUntil { service.player!!.player.currentPosition >= 4000 }
    }
}
