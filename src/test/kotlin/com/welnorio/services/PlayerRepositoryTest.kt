package com.welnorio.services

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import app.account.BookFileCheck
import app.account.BookStorage
import app.account.PlaybackDependencies
import app.book2.BookRepository as BookStaticDataRepository
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.coroutine.TaggedHolder
import app.flow3.BookSettingsSource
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PlayerRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The media-player repository as the data layer builds it, over the media controller. */
    private fun repository(manager: SearchManager, timer: SleepTimer): MediaPlayerRepository {
        val storage = Files.createTempDirectory("books").toFile().path
        val (database, _) = kotlinx.coroutines.runBlocking(Dispatchers.IO) { DatabaseInitializer(LibrivoxDbInitializer(context)).openDatabase() }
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
        val settings = object : BookSettingsSource {
            override suspend fun getBookSettings(bookId: bookmodels.BookId) = null
        }
        return MediaPlayerRepository(manager, timer, object : BookRepository2 {}, books, settings, scope)
    }

    private fun playingController(manager: SearchManager, name: String): MediaController {
        val url = MediaTestKit.wav(name, 6)
        val connecting = scope.async { manager.getConnectedPlayer() }
        idleUntil { connecting.isCompleted }
        val controller = connecting.getCompleted()!!
        controller.setMediaItem(
            MediaItem.Builder().setMediaId(name)
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(url)).build()).build(),
        )
        controller.prepare()
        controller.play()
        idleUntil { controller.isPlaying }
        return controller
    }

    /** The sleep timer: when its time is up, the repository pauses the player and resets the timer. */
    @Test
    fun sleepTimerStopsPlayback() {
        val service = MediaTestKit.startMediaService()
        val manager = SearchManager(context, scope)
        val timer = SleepTimer(scope)
        repository(manager, timer)
        val controller = playingController(manager, "timer.wav")

        timer.start(2000)
        idleUntil { timer.stateFlow.value == null }
        idleUntil { !service.player!!.player.isPlaying }
        assertFalse(controller.playWhenReady)
        service.onDestroy()
    }
}
