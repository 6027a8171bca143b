/*
 * A cancellable coroutine body that waits the view model's save interval, then saves the given
 * progress. If the job is cancelled during the wait, for example because a newer save arrived,
 * delay throws and persistProgress never runs.
 */
package app.playback

import app.fetch.ReaderViewModel
import bookmodels.BookId
import bookmodels.BookProgressWithAdditionalData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Kind 11: the data layer's deferred full save of a book's progress, made once the save interval
 * has passed (ReaderViewModel.saveProgressThrottled cancels it when a newer save comes first).
 */
class DeferredTask(
    private val viewModel: ReaderViewModel,
    private val book: BookId,
    private val progress: BookProgressWithAdditionalData,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a saveIntervalMillis of 5000, the save runs 5 seconds after launch, unless the job
        // is cancelled first.
        delay(viewModel.saveIntervalMillis)
        viewModel.persistProgress(book, progress, false)
    }
}
