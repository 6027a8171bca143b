/*
 * Moves the reader's pager to the reader's current page, jumping there without animation when the
 * two differ.
 */
package effects

import androidx.compose.foundation.pager.PagerState
import app.dictionary.ui.ReaderState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The reader pager's sync (kind 13; exists nowhere, written from its caller ConstrainedContent):
 * when the reader's page changes, the pager shows it.
 */
class CloseReaderDrawerAndNavigate(
    private val state: ReaderState,
    private val pager: PagerState,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = state.currentPageIndex
        // Skips indexes outside the pager and the page already shown: with 10 pages, an index of
        // 10 or -1 does nothing.
        if (page in 0 until pager.pageCount && page != pager.currentPage) pager.scrollToPage(page)
    }
}
