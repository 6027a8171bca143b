package com.welnorio.services

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.androidauto.AndroidAutoBrowser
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

        controller.pause()
        idleUntil { !service.player!!.player.isPlaying }
        service.onDestroy()
    }
}
