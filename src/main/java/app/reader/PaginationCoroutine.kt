/*
 * Runs one pagination pass while holding the shared pagination mutex: it marks the reader
 * uninitialised, computes page ranges on the main dispatcher, stores them in UI state, then
 * refreshes the page index before marking it initialised again.
 */
package app.reader

import app.billing.reflect.PerfLog
import app.coroutines.BackgroundTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class PaginationCoroutine(private val vm: ReaderViewModel, private val params: PaginationParams) {
    suspend fun paginate() {
        PaginationHelper.mutex.lock()
        try {
            vm.isInitialized = false
            vm.paginationParams = params
            val result = withContext(Dispatchers.Main.immediate) { BackgroundTask(vm, params).run() }
            PerfLog.log(vm, "Pagination: ${result.pageRanges}")
            vm.uiState.update { it.copy(paginationResult = result) }
            PaginationHelper.updatePageIndex(vm, true)
            vm.isInitialized = true
        } finally {
            // Released in finally so that a failed pass cannot leave later passes blocked on the
            // lock.
            PaginationHelper.mutex.unlock()
        }
    }
}
