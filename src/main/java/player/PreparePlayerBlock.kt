package player

import androidx.media3.session.MediaSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 10 (run on the main thread by Android Auto's play, SessionCoroutine): the session's player is prepared. */
@Suppress("UNUSED_PARAMETER")
fun PreparePlayerBlock(session: MediaSession, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    session.player.prepare()
}
