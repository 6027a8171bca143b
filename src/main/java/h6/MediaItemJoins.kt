package h6

/** Media3's MediaItem under its R8 name (app.player.session.SessionCoroutine). */
typealias h0_2 = androidx.media3.common.MediaItem
