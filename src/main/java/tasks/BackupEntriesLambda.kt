/*
 * Follows user swipes in the reader's pager, sending each newly settled page to the reader view
 * model unless it is already the current page or lies outside the known page ranges. It runs as a
 * suspending lambda and keeps collecting until its calling scope is cancelled.
 */
package tasks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.dictionary.ui.ReaderState
import app.reader.PaginationHelper
import app.reader.ReaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlin.coroutines.Continuation

/**
 * The reader pager's follow (kind 28; exists nowhere, written from its caller ConstrainedContent):
 * a page the user swipes to becomes the reader's page (saved as its progress).
 */
class BackupEntriesLambda(
    private val pager: PagerState,
    private val state: ReaderState,
    private val viewModel: ReaderViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * snapshotFlow emits only when settledPage takes a new value, and settledPage changes only
     * when a scroll comes to rest, so the body runs once per settled swipe rather than once per
     * frame.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The pager's page when the effect starts is the one it was given, not a swipe.
        snapshotFlow { pager.settledPage }.drop(1).collect { page ->
            val pages = viewModel.uiState.value.paginationResult.pageRanges
            // The page ranges are read afresh each time. With three ranges only pages 0 to 2 pass,
            // so a settled page 5 is ignored, as is the page the view model already shows.
            if (page != viewModel.uiState.value.currentPageIndex && page in pages.indices) {
                PaginationHelper.navigateToPage(viewModel, page)
            }
        }
    }
}
