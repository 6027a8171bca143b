package q8

// Media3 joins under R8's names: a session task (app.player.session.SessionCoroutine) and the start's setMediaItems.

/** The session's task that hands its controllers a new custom layout (the car observer's, app.tasks2.TaskDispatcher.onChanged). */
class w1_2(@JvmField val items: List<androidx.media3.session.CommandButton>)

/** Player.setMediaItems over the untyped list of media items that the start builds. */
@Suppress("UNCHECKED_CAST")
fun androidx.media3.common.Player.setMediaItems(items: ArrayList<*>, index: Int, positionMs: Long) =
    setMediaItems(items as List<androidx.media3.common.MediaItem>, index, positionMs)
