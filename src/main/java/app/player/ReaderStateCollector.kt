/*
 * Applies values from a flow to a ReaderViewModel's UI state. The constructor's mode number
 * decides how each value is read: 0 takes player states, 1 takes a number that decides the
 * out-of-credits dialog, and any other mode takes playback positions. Every change uses a
 * compareAndSet retry loop that copies the latest state and replaces only the fields the value
 * concerns, so fields written at the same time by other code are kept. In mode 0 the collector may
 * first call openBook on the view model, which suspends while static data loads, before it writes
 * the state copy.
 */
package app.player

import app.account.ClosedState
import app.account.OpenedState
import app.account.PlaybackStatus
import app.account.PlayerState
import app.audiobook.ui2.formatTimeLeft
import app.coroutine.IdleState
import app.coroutine.PlaybackPosition
import kotlinx.coroutines.flow.FlowCollector

class ReaderStateCollector(private val viewModel: ReaderViewModel, private val isPlayerOpen: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (isPlayerOpen) {
            0 -> handleState(value as PlayerState)

            1 -> {
                // Only a count of zero or less raises the dialog. A positive value leaves the
                // state as it is, and this collector never clears the flag; resetUiState does
                // that.
                if ((value as Int) <= 0) {
                    while (true) {
                        val oldData = viewModel.uiState.value
                        if (viewModel.uiState.compareAndSet(
                                oldData,
                                oldData.copy(showRanOutOfCreditsDialog = true)
                            )
                        ) break
                    }
                }
            }

            else -> {
                val position = value as PlaybackPosition
                while (true) {
                    val oldData = viewModel.uiState.value
                    // The timer flag is true only when the position's player state is
                    // IdleState.INSTANCE, and positionMillis is widened to Long for the state.
                    val newData = oldData.copy(
                        sleepTimerUntilEndOfChapter = position.playerState == IdleState.INSTANCE,
                        positionMillis = position.positionMillis.toLong()
                    )
                    if (viewModel.uiState.compareAndSet(oldData, newData)) break
                }
            }
        }
    }

    private suspend fun handleState(state: PlayerState) {
        val uiStateFlow = viewModel.uiState
        if (state is OpenedState) {
            val openedMediaPlayerState = state.mediaPlayerState
            val bookId = openedMediaPlayerState.bookId
            // openBook runs only when the id differs from the one last opened, so repeated states
            // for the same book don't reload its data.
            if (bookId != viewModel.getCurrentBookId()) {
                viewModel.openBook(bookId)
            }
            val mediaPlayerStatus = openedMediaPlayerState.status
            val isPlaying = mediaPlayerStatus == PlaybackStatus.PLAYING
            val isLoading = mediaPlayerStatus == PlaybackStatus.LOADING
            val progressData = openedMediaPlayerState.bookProgress.progress
            while (true) {
                val oldData = uiStateFlow.value
                if (uiStateFlow.compareAndSet(
                        oldData,
                        oldData.copy(
                            bookId = bookId,
                            title = openedMediaPlayerState.mainTitle,
                            sectionName = openedMediaPlayerState.secondaryTitle,
                            isPlaying = isPlaying,
                            isPlayerOpen = true,
                            isLoading = isLoading,
                            playbackSpeed = openedMediaPlayerState.playbackSpeed,
                            progressInPercent = progressData.progressInPercent,
                            remainingTime = formatTimeLeft(progressData.remainingTime)
                        )
                    )
                ) break
            }
        } else if (state is ClosedState) {
            while (true) {
                val oldData = uiStateFlow.value
                if (uiStateFlow.compareAndSet(oldData, oldData.copy(isPlayerOpen = false))) break
            }
        } else {
            // A state that is neither opened nor closed throws instead of being ignored.
            throw NoWhenBranchMatchedException()
        }
    }
}
