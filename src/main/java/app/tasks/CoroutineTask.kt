package app.tasks

import androidx.media3.common.Player
import app.search.SearchManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 11: the media-player source hands its session events to [sink] (the repository's
 * SessionHandleSink): once the media controller is connected, the sink listens to it.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineTask(source: Any?, sink: Any?, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val controller = (source as SearchManager).getConnectedPlayer()
    withContext(Dispatchers.Main) { controller?.addListener(sink as Player.Listener) }
}
