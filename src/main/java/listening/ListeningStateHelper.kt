/*
 * Checks a player state against a book.
 */
package listening

import app.account.OpenedState
import app.account.PlayerState
import bookmodels.BookId

/** Whether the media player is open on the book. */
object ListeningStateHelper {
    /**
     * Any state other than OpenedState gives false; otherwise the opened book's id must equal
     * bookId.
     */
    fun isPlayerOpened(state: PlayerState, bookId: BookId) = state is OpenedState && state.openedMediaPlayerState.bookId == bookId
}
