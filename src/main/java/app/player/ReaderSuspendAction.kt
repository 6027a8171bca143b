/*
 * Runs one of three suspending jobs for a ReaderViewModel and a book, chosen by the tag. Tag 0
 * waits for the book's entry from the cover cache and returns it. Tag 1 runs tag 0 under a timeout
 * and stores the result as the Librivox cover URL. Any other tag shows the remastered-audio
 * on-screen message once per book. Every tag except 0 returns Unit.
 */
package app.player

import app.account.UserRepository
import app.coroutine.BookFlag
import app.billing.reflect.PerfLog
import app.flow.FlowWrapper
import bookmodels.BookId
import trace.StartupTrace
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import debug.DebugLog
import kotlin.time.Duration.Companion.seconds

class ReaderSuspendAction(
    private val viewModel: ReaderViewModel,
    private val bookId: BookId,
    private val tag: Int
) {
    suspend operator fun invoke(): Any? {
        when (tag) {
            1 -> {
                // If no cover arrives within 30000 ms, the wait is cancelled and yields null, and
                // the UI state is left unchanged.
                val immediateResult = withTimeoutOrNull(30000L) {
                    ReaderSuspendAction(viewModel, bookId, 0).invoke()
                } as String?
                if (immediateResult != null) {
                    while (true) {
                        val oldData = viewModel.uiState.value
                        if (viewModel.uiState.compareAndSet(oldData, oldData.copy(librivoxCoverJpgUrl = immediateResult))) break
                    }
                }
                return Unit
            }
            0 -> {
                // Waits for the first cover entry published for this book.
                val flow = viewModel.dataLayer.bookLoader.coverCache
                val mappedFlow = MapFlow(flow, bookId, 0)
                return FlowWrapper(mappedFlow, 1).first()
            }
            else -> {
                val uiStateFlow = viewModel.uiState
                val userRepository = viewModel.dataLayer.remasterController.userRepository as UserRepository
                val bookIdString = bookId.id.toString()
                if (userRepository.isBookFlagSet(BookFlag.HAS_SHOWN_REMASTERED_PROMPT, bookIdString)) {
                    return Unit
                }
                // The flag is stored before the message is shown, so another invocation for the
                // same book returns at once even while the message is still up.
                userRepository.setBookFlag(BookFlag.HAS_SHOWN_REMASTERED_PROMPT, bookIdString, true)
                PerfLog.log("showRemasteredAudioDialog to true", StartupTrace.COUNTDOWN)
                while (true) {
                    val oldData = uiStateFlow.value
                    if (uiStateFlow.compareAndSet(oldData, oldData.copy(showRemasteredAudioOnScreenMessage = true))) break
                }
                // The message stays true for 1.5 seconds before it is cleared.
                delay(1.5.seconds)
                DebugLog.log(viewModel, "showRemasteredAudioDialog to false")
                while (true) {
                    val oldData = uiStateFlow.value
                    if (uiStateFlow.compareAndSet(oldData, oldData.copy(showRemasteredAudioOnScreenMessage = false))) break
                }
            }
        }
        return Unit
    }
}
