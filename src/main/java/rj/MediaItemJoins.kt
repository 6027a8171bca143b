// The player's start (app.coroutines2.CoroutineBody kind 27) builds each track's media item
// through rj.u_2.y0: the session's track builder (media.MediaItemBuilder).
@file:Suppress("ClassName")

package rj

import app.coroutine.MPMediaItem
import app.coroutine.MediaData
import media.MediaItemBuilder

object u_2 {
    /**
     * Passes the same arguments straight to MediaItemBuilder.build; JvmStatic lets callers reach
     * it as u_2.y0 without the instance.
     */
    @JvmStatic fun y0(mediaData: MediaData, track: MPMediaItem) = MediaItemBuilder.build(mediaData, track)
}
