package q8

// Media3's session classes under their R8 names (app.player.session.SessionCoroutine).

typealias a1_2 = androidx.media3.session.MediaSession

typealias t1_2 = androidx.media3.session.MediaSession.MediaItemsWithStartPosition
