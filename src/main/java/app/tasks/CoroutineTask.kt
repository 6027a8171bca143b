package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 11: the media-player source hands its session events to [sink] (the repository's
 * SessionHandleSink). The session belongs to the media-player source (app.search.SearchManager,
 * out of the build, OUT-5b.md); without it there are no events.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineTask(source: Any?, sink: Any?, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {}
