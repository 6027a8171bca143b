package controls

import app.coroutine.PlayerSettings
import androidx.media3.session.MediaSession
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Kind 13 (run on the main thread by Android Auto's play, SessionCoroutine): the session's player takes the start settings' speed. */
@Suppress("UNUSED_PARAMETER")
fun ApplyPlayerSettingsBlock(session: MediaSession, settings: Ref.ObjectRef<PlayerSettings>, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    session.player.setPlaybackSpeed(settings.element.playbackSpeed)
}
