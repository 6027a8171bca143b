/*
 * Answers the controllers of FMediaLibraryService's media session. Every controller is accepted
 * with the default session and library commands plus the speed command, and any other custom
 * command fails as unsupported. Browsing asks the service's browse handler for the root and for a
 * parent's children, which are paged here. Added items take their URI from request metadata, and
 * set-items requests that carry only media ids are resolved asynchronously on the service scope
 * into playable items and a start position.
 */
package unnamed

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.androidauto.AndroidAutoBrowser
import app.player.session.SessionCoroutine
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.welnorio.services.FMediaLibraryService
import kotlinx.coroutines.guava.future

/**
 * The media service's session callback: the speed command of the session's buttons, and the
 * Android Auto browse tree (AndroidAutoBrowser) served as the library, and Auto's play command.
 */
class LibrarySessionCallback(private val service: FMediaLibraryService) : MediaLibrarySession.Callback {
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
        // buildUpon copies the shared default set, so adding the speed command leaves the default
        // untouched; a command missing from this set is never passed to onCustomCommand.
        val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS.buildUpon()
            .add(AndroidAutoBrowser.playbackSpeed100)
            .build()
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session).setAvailableSessionCommands(commands).build()
    }

    /** The speed button carries the speed it shows; pressing it moves on to the next speed. */
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Commands are matched by their action string alone, so their extras may differ from those
        // of the registered command.
        if (customCommand.customAction != AndroidAutoBrowser.playbackSpeed100.customAction) {
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        }
        // When the extras lack PLAYBACK_SPEED, getFloat falls back to the player's current speed,
        // so a bare command starts from the speed the player is using.
        val shown = customCommand.customExtras.getFloat("PLAYBACK_SPEED", session.player.playbackParameters.speed)
        session.player.setPlaybackSpeed(PlaybackSpeed.after(shown).speed)
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    /**
     * The root is a single browsable item built from the handler's rootId, with the given params
     * echoed back.
     */
    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> =
        Futures.immediateFuture(LibraryResult.ofItem(AndroidAutoBrowser.buildBrowsableItem(service.getAndroidAutoHandler().rootId), params))

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        // A null children list means the handler knows no such parent, and the request is answered
        // with RESULT_ERROR_BAD_VALUE.
        val children = service.getAndroidAutoHandler().children(parentId)
            ?: return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE))
        // Pages count from zero: page 2 of size 10 skips 20 items and returns items 20 to 29, and
        // a page past the end gives an empty list rather than an error.
        val pageItems = children.drop(page * pageSize).take(pageSize)
        return Futures.immediateFuture(LibraryResult.ofItemList(pageItems, params))
    }

    /** Items sent by a controller carry their audio's address as request metadata; the player plays that. */
    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> =
        Futures.immediateFuture(
            mediaItems.map { item ->
                val uri = item.requestMetadata.mediaUri
                // An item with no local configuration but a URI in its request metadata is rebuilt
                // with that URI so the player can load it. Every other item passes unchanged, for
                // example one with only a media id.
                if (item.localConfiguration == null && uri != null) item.buildUpon().setUri(uri).build() else item
            }.toMutableList(),
        )

    /**
     * Items that carry their audio's address play as they are; Auto's play command for a browsed
     * book sends its media id only, which SessionCoroutine (kind 3) opens as the book's tracks.
     */
    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        val first = mediaItems.firstOrNull()
        // Only the first item decides. An empty list, or a first item that has a URI in either
        // place, goes to the default handling, so the whole list is treated as one kind.
        if (first == null || first.localConfiguration != null || first.requestMetadata.mediaUri != null) {
            return super.onSetMediaItems(mediaSession, controller, mediaItems, startIndex, startPositionMs)
        }
        // future runs SessionCoroutine on the service scope and exposes its result, cast to
        // MediaItemsWithStartPosition, as a ListenableFuture; cancelling that scope cancels the
        // pending request.
        return service.serviceScope.future { SessionCoroutine(mediaItems, service.getAndroidAutoHandler(), mediaSession).invoke(this) as MediaSession.MediaItemsWithStartPosition }
    }
}
