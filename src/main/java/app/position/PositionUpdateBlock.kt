package app.position

import app.flow3.BookRepository
import app.search.SearchManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Moves the player to [positionMs] in section [sectionIndex] (run on the main thread). */
@Suppress("UNUSED_PARAMETER")
fun PositionUpdateBlock(owner: BookRepository, sectionIndex: Int, positionMs: Long, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    (owner.source as SearchManager).getConnectedPlayer()?.seekTo(sectionIndex, positionMs)
}
