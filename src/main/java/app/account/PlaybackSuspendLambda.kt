package app.account

import app.flow3.BookRepository
import app.logging.log
import app.search.SearchManager
import app.account.PlayerState
import kotlinx.coroutines.delay

// Several suspend bodies share this class; assumedObjectType selects which one runs on message.
internal class PlaybackSuspendLambda(
    private val assumedObjectType: Int,
    private val message: BookRepository,
) {
    /**
     * Each branch casts or uses message differently; an unmatched type falls through to collecting
     * session playback state.
     */
    suspend fun invokeSuspend(): Any? {
        when (assumedObjectType) {
            0 -> message.refresh()
            1 -> message.refresh()
            2 -> {
                message.refreshProgress()
            }

            3 -> {
                // Polls once per second while opened and playing; the loop only ends when the
                // coroutine is cancelled.
                delay(1000)
                while (true) {
                    // Safe cast and null checks make other states or missing playback skip the
                    // refresh instead of throwing.
                    if ((message.state.value as? OpenedState)?.playback?.status == PlaybackStatus.PLAYING) {
                        log("refreshProgress", PlayerState.PLAYER)
                        message.refreshProgress()
                        log("after refreshProgress", PlayerState.PLAYER)
                    }
                    delay(1000)
                }
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            4 -> message.state.collect(ListeningState)
            5 -> return (message.searchManager as SearchManager).fetch()
            // When pendingState is null nothing is collected and Unit is returned at once.
            6 -> message.pendingState?.collect(BackgroundTask(message, 0))
            7 -> (message.searchManager as SearchManager).refreshOnMain()
            else -> message.session.playbackState.collect(BackgroundTask(message, 1))
*/
        }
        return Unit
    }
}
