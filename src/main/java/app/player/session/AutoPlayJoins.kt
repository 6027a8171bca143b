package app.player.session

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import app.account.OpenedState
import app.account.PlaybackStarter
import app.account.PlayerState
import app.androidauto.AndroidAutoBrowser
import app.billing.reflect.AppRuntime
import app.billing.reflect.PerfLog
import app.book.ui.analytics
import app.coroutine.PlayerSettings
import app.fetch.idString
import app.ids.toBookId
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.StartupTrace

/**
 * Kind 3 of the out-of-build SessionCoroutine (an R8 merge of four bodies): Android Auto asks the
 * session to play a browsed book, an item with its media id only. The book (a LibriVox number or a
 * catalogue id, as the tree gives it) is opened from the app's running data layer (the browser's
 * reader provider) with its tracks and saved position, the media-player repository is told that it
 * plays, and the session plays its tracks from there. No book: nothing to play.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun SessionCoroutine(mediaItems: List<MediaItem>, browser: AndroidAutoBrowser, session: MediaSession): MediaItemsWithStartPosition {
    val emptyResult = MediaItemsWithStartPosition(emptyList(), 0, 0L)
    val id = mediaItems.getOrNull(0)?.mediaId
    if (id == null || id.isBlank()) return emptyResult
    val bookId = id.toBookId()
    val readerViewModel = AppRuntime.readerViewModel ?: return emptyResult
    PerfLog.log("Android Auto on set media item before fetching tracks.", StartupTrace.PLAYER_SERVICE)
    val (mediaData, playerSettings) = readerViewModel.loadBookPlayback(bookId) ?: return emptyResult
    PerfLog.log("Android Auto on set media item after fetching tracks.", StartupTrace.PLAYER_SERVICE)
    val repository = readerViewModel.playbackSession
    val opened = (repository.playerState as StateFlow<PlayerState>).value
    // When the player is already open for this book, playback restarts at track 0, position 0,
    // keeping only the saved speed.
    val settings = if (opened is OpenedState && opened.openedMediaPlayerState.bookId == bookId) PlayerSettings(playerSettings.playbackSpeed, 0, 0L) else playerSettings
    PerfLog.log("Android Auto starting position: " + settings.positionMillis, StartupTrace.PLAYER_SERVICE)
    val items = mediaData.mPMediaItems.map { track ->
        MediaItem.Builder().setMediaId(track.trackId).setUri(track.uri)
            .setMediaMetadata(
                MediaMetadata.Builder().setTitle(track.secondTitleForDisplay).setArtist(mediaData.authorNameForDisplay)
                    .setAlbumTitle(mediaData.firstTitleForDisplay).setArtworkUri(mediaData.artworkUri?.let(Uri::parse)).build(),
            )
            .build()
    }
    val enhanced = readerViewModel.remasterManager.isRemasterEnabled(bookId)
    // Launched on the repository's scope, so the start does not hold up the answer given here.
    (repository.appScope as CoroutineScope).launch { PlaybackStarter(repository, mediaData, settings, enhanced).start() }
    withContext(Dispatchers.Main) { session.player.setPlaybackSpeed(settings.playbackSpeed) }
    val bookType = when (bookId) {
        is BookIdId -> "STORYLINE"
        is BookIdLibrivoxId -> "LIBRIVOX"
    }
    readerViewModel.analytics.logEvent(mapOf("book_id" to bookId.idString(), "book_type" to bookType), "start_player_with_the_car")
    return MediaItemsWithStartPosition(items, settings.mediaItemIndex, settings.positionMillis)
}
