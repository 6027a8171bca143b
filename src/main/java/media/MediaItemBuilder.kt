/*
 * Turns one track of a book into a Media3 MediaItem keyed by the track id, with the track's title
 * and the book's author, title and artwork as its metadata.
 */
package media

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.coroutine.MPMediaItem
import app.coroutine.MediaData

/** A book's track as the session plays it: its address, title, the book's author, title and cover. */
object MediaItemBuilder {
    /**
     * A null artworkUri leaves the item without artwork; otherwise the string is parsed into a
     * Uri.
     */
    fun build(mediaData: MediaData, track: MPMediaItem): MediaItem =
        MediaItem.Builder().setMediaId(track.trackId).setUri(track.uri)
            .setMediaMetadata(
                MediaMetadata.Builder().setTitle(track.secondTitleForDisplay).setArtist(mediaData.authorNameForDisplay)
                    .setAlbumTitle(mediaData.firstTitleForDisplay).setArtworkUri(mediaData.artworkUri?.let(Uri::parse)).build(),
            )
            .build()
}
