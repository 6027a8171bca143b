package app.account

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.fetch.ReaderViewModel
import app.search.SearchManager
import bookmodels.BookId
import bookmodels.BookProgressWithAdditionalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The player's open/play/seek API: opens a book from the data layer (its tracks and saved
 * position) on the media controller (SearchManager), follows the media-player repository's state
 * and saves the opened book's progress as it plays.
 */
@Suppress("UNCHECKED_CAST")
class PlaybackController(private val dataLayer: ReaderViewModel) {
    private val repository get() = dataLayer.playbackSession
    private val playerState get() = repository.playerState as StateFlow<PlayerState>

    init {
        // Each progress of the opened book (refreshed every second while it plays) is saved.
        dataLayer.appScope.launch {
            playerState.collect { state ->
                if (state is OpenedState) {
                    val opened = state.openedMediaPlayerState
                    dataLayer.saveProgressThrottled(opened.bookId, opened.bookProgressWithAdditionalData)
                }
            }
        }
    }

    /** Opens [bookId] at its saved section and position and plays it; [callback] runs once it plays. */
    suspend fun start(bookId: BookId, callback: () -> Unit) {
        val (mediaData, settings) = dataLayer.loadBookPlayback(bookId) ?: return
        val enhanced = dataLayer.remasterManager.isRemasterEnabled(bookId)
        val items = mediaData.mPMediaItems.map { track ->
            MediaItem.Builder().setMediaId(track.trackId)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(track.secondTitleForDisplay).setArtist(mediaData.authorNameForDisplay).build())
                .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(track.uri)).build())
                .build()
        }
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) {
            player.setMediaItems(items, settings.mediaItemIndex, settings.positionMillis)
            player.setPlaybackSpeed(settings.playbackSpeed)
            player.prepare()
            player.play()
        }
        PlaybackStarter(repository, mediaData, settings, enhanced).start()
        callback()
    }

    suspend fun play() {
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) { player.play() }
    }

    /** The opened book's progress, null while the player is closed. */
    fun getCurrentPositionData(): BookProgressWithAdditionalData? =
        (playerState.value as? OpenedState)?.openedMediaPlayerState?.bookProgressWithAdditionalData

    suspend fun seekTo(sectionIndex: Int, positionMillis: Long) = repository.updatePlaybackPosition(sectionIndex, positionMillis)

    // The members the reader (app.reader) calls.

    /** The media-player repository's state: Opened (with the opened book) or Closed. */
    val state: StateFlow<PlayerState> get() = playerState

    /** The reader's section change of an audio book: the player moves to that section. */
    suspend fun loadSection(sectionIndex: Int, positionMillis: Long) = seekTo(sectionIndex, positionMillis)

    /** [start] puts every section of the book on the player, so no section is left to load. */
    suspend fun loadRemainingSections() {}

    /** The speed chosen in listening mode (the player's speed sheet). */
    suspend fun setPlaybackSpeed(speed: Float) {
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) { player.setPlaybackSpeed(speed) }
    }

    suspend fun pause() {
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) { player.pause() }
    }
}
