package services

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.account.PlaybackStarter
import app.coroutine.MediaData
import app.coroutine.PlayerSettings
import app.flow3.MediaPlayerRepository
import app.search.SearchManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The player's start (exists nowhere, written from its caller, the player view model's load in
 * app.network.ReaderSuspendTask, which launches it on the media-player repository's scope): the
 * view model's listener hears the player's errors, the book's tracks go on the media controller at
 * the saved section, position and speed and play, the repository is told that the book plays, and
 * [callback] runs.
 */
@Suppress("UNUSED_PARAMETER")
class PlayerStartTask(
    private val player: MediaPlayerRepository,
    private val mediaData: MediaData,
    private val settings: PlayerSettings,
    private val enhanced: Boolean,
    private val listener: (String, String) -> Unit,
    private val callback: () -> Any?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.errorListener = listener
        val items = mediaData.mPMediaItems.map { track ->
            MediaItem.Builder().setMediaId(track.trackId)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(track.secondTitleForDisplay).setArtist(mediaData.authorNameForDisplay).build())
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(track.uri)).build())
                .build()
        }
        val controller = (player.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) {
            controller.setMediaItems(items, settings.mediaItemIndex, settings.positionMillis)
            controller.setPlaybackSpeed(settings.playbackSpeed)
            controller.prepare()
            controller.play()
        }
        PlaybackStarter(player, mediaData, settings, enhanced).start()
        callback()
    }
}
