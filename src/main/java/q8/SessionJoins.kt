package q8

// Media3's session classes under their R8 names (app.player.session.SessionCoroutine).

typealias a1_2 = androidx.media3.session.MediaSession

typealias t1_2 = androidx.media3.session.MediaSession.MediaItemsWithStartPosition

/** The session's task that hands its controllers a new custom layout (the car observer's, app.tasks2.TaskDispatcher.onChanged). */
class w1_2(@JvmField val items: List<androidx.media3.session.CommandButton>)

/** The media controller as a Player (the player's start, CoroutineBody kind 27). */
typealias x_2 = androidx.media3.common.Player

/** Player.setMediaItems over the untyped list of media items that the start builds. */
@Suppress("UNCHECKED_CAST")
fun androidx.media3.common.Player.setMediaItems(items: ArrayList<*>, index: Int, positionMs: Long) =
    setMediaItems(items as List<androidx.media3.common.MediaItem>, index, positionMs)
