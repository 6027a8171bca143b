package app.components

import app.account.PlaybackCursor
import app.account.position
import app.flow3.BookRepository
import app.player.SleepTimer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The media-player listener's follow-up when the player is in another section than it last saw
 * (app.player2.PlayerListener): that section is kept and the opened book's progress refreshed; a
 * move on to the next section ends the chapter for a sleep timer set to the end of the chapter.
 */
@Suppress("UNUSED_PARAMETER")
fun ScrollToIndexSuspend(holder: PlaybackCursor, index: Int, source: BookRepository, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val chapterEnded = holder.position >= 0 && index == holder.position + 1
    holder.lastPositionEmitted = index
    source.updateBookProgress()
    if (chapterEnded) (source.config as? SleepTimer)?.onChapterEnded()
}
