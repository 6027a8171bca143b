package app.androidauto

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/** A book in a section of the Android Auto browse tree: its cover, id (the media id Auto plays), title and author. */
data class AndroidAutoBook(val cover: Uri, val id: String, val title: String, val author: String) {
    /** The playable item of the book, grouped under [section] in Auto's list. */
    fun toMediaItem(section: String): MediaItem =
        MediaItem.Builder()
            .setMediaId(id)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setArtist(author)
                    .setArtworkUri(cover)
                    .setIsPlayable(true)
                    .setIsBrowsable(false)
                    .setExtras(Bundle().apply { putString("android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT", section) })
                    .build(),
            )
            .build()
}
