package q8

// Media3's session classes under their R8 names (app.player.session.SessionCoroutine).

typealias a1_2 = androidx.media3.session.MediaSession

typealias t1_2 = androidx.media3.session.MediaSession.MediaItemsWithStartPosition

/** The session's task that hands its controllers a new custom layout (the car observer's, app.tasks2.TaskDispatcher.onChanged). */
class w1_2(@JvmField val items: List<androidx.media3.session.CommandButton>)
