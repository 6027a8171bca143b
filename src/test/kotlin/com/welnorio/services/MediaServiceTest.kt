package com.welnorio.services

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import android.content.ComponentName
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import app.androidauto.AndroidAutoBook
import app.androidauto.AndroidAutoBrowser
import app.androidauto.AndroidAutoSection
import app.androidauto.AndroidAutoState
import app.androidauto.AndroidAutoTab
import org.junit.Assert.assertEquals
import app.search.SearchManager
import com.welnorio.services.MediaTestKit.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class MediaServiceTest {

    /** Play, seek and speed: the media controller (SearchManager) drives the service's session and player. */
    @Test
    fun playSeekAndSpeedThroughTheSession() {
        val url = MediaTestKit.wav("book1.wav", 6)
        val service = MediaTestKit.startMediaService()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val manager = SearchManager(RuntimeEnvironment.getApplication(), scope)
        val connecting = scope.async { manager.getConnectedPlayer() }
        idleUntil { connecting.isCompleted }
        val controller: MediaController = connecting.getCompleted()!!

        controller.setMediaItem(
            MediaItem.Builder().setMediaId("book1")
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(url)).build()).build(),
        )
        controller.prepare()
        controller.play()
        idleUntil { controller.playbackState == Player.STATE_READY && controller.isPlaying }
        assertTrue(service.player!!.player.isPlaying)

        controller.seekTo(3000)
        idleUntil { service.player!!.player.currentPosition >= 3000 }

        // The session's speed button carries the speed it shows (1x) and moves on to the next one.
        controller.sendCustomCommand(AndroidAutoBrowser.playbackSpeed100, Bundle.EMPTY)
        idleUntil { controller.playbackParameters.speed == 1.2f }
        idleUntil { controller.customLayout.any { it.displayName == "1.2x" } }

        // Sections: with more than one, the session offers "Next section", and skipping moves on.
        assertTrue(controller.customLayout.none { it.displayName == "Next section" })
        controller.addMediaItem(
            MediaItem.Builder().setMediaId("book1-2")
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(MediaTestKit.wav("book1-2.wav", 6))).build()).build(),
        )
        idleUntil { controller.customLayout.any { it.displayName == "Next section" } }
        controller.seekToNextMediaItem()
        idleUntil { service.player!!.player.currentMediaItemIndex == 1 }

        controller.pause()
        idleUntil { !service.player!!.player.isPlaying }
        service.onDestroy()
    }

    /** Android Auto's browse tree, as the service's library session serves it: the root, its tabs, a tab's books. */
    @Test
    fun autoBrowseTreeRootAndChildren() {
        val service = MediaTestKit.startMediaService()
        val context = RuntimeEnvironment.getApplication()
        service.getAndroidAutoHandler().tree = AndroidAutoState(
            listOf(
                AndroidAutoTab(
                    Uri.parse("https://covers/home.png"), "Home",
                    listOf(AndroidAutoSection("Continue listening", listOf(AndroidAutoBook("b1", "Book one", "Author", Uri.parse("https://covers/b1.jpg"))))),
                ),
            ),
        )
        val building = MediaBrowser.Builder(context, SessionToken(context, ComponentName(context, FMediaLibraryService::class.java))).buildAsync()
        idleUntil { building.isDone }
        val browser = building.get()

        val root = browser.getLibraryRoot(null)
        idleUntil { root.isDone }
        assertEquals("root", root.get().value!!.mediaId)
        val tabs = browser.getChildren("root", 0, 10, null)
        idleUntil { tabs.isDone }
        val tab = tabs.get().value!!.single()
        assertEquals("Home", tab.mediaMetadata.title.toString())
        assertTrue(tab.mediaMetadata.isBrowsable!!)
        val books = browser.getChildren(tab.mediaId, 0, 10, null)
        idleUntil { books.isDone }
        val book = books.get().value!!.single()
        assertEquals("b1", book.mediaId)
        assertTrue(book.mediaMetadata.isPlayable!!)
        assertEquals("Continue listening", book.mediaMetadata.extras!!.getString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT"))
        browser.release()
        service.onDestroy()
    }
}
