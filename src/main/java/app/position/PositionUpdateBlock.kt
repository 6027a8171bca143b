package app.position

import app.flow3.BookRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the player to [positionMs] in section [sectionIndex], on the main thread. The media
 * controller belongs to the media-player source (app.search.SearchManager, out of the build,
 * OUT-5b.md); without it there is no player to move.
 */
@Suppress("UNUSED_PARAMETER")
fun PositionUpdateBlock(owner: BookRepository, sectionIndex: Int, positionMs: Long, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}
