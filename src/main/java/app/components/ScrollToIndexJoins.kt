package app.components

import app.account.OpenedState
import app.account.PlaybackCursor
import app.account.position
import app.account.state
import app.flow3.BookRepository
import app.player.SleepTimer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The media-player listener's follow-up when the player is in another section than it last saw
 * (app.player2.PlayerListener): that section is kept and the opened book's progress refreshed; a
 * move on to the next section ends the chapter for a sleep timer set to the end of the chapter.
 * The first commit's ScrollToIndexSuspend (variant 1) is another version's: it prepares an
 * app.flow3.PlaybackController (exists nowhere) and launches n1.y_2 kind 4 (exists nowhere) on its
 * scope, a member that is null in the media-player repository this listener hands on.
 */
@Suppress("UNUSED_PARAMETER")
fun ScrollToIndexSuspend(holder: PlaybackCursor, index: Int, source: BookRepository, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val chapterEnded = holder.position >= 0 && index == holder.position + 1
    holder.lastPositionEmitted = index
    // The opened book's section is the player's, so the refreshed progress is of that section.
    source.state.update { if (it is OpenedState) OpenedState(it.openedMediaPlayerState.copy(sectionIndex = index)) else it }
    source.updateBookProgress()
    if (chapterEnded) (source.config as? SleepTimer)?.onChapterEnded()
}
