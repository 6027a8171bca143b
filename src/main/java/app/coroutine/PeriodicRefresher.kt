package app.coroutine

import app.flow3.BookRepository
import kotlinx.coroutines.delay

class PeriodicRefresher(private val service: BookRepository) {


    /**
     * Waits one second before calling refresh, so the caller is suspended for at least that long.
     */
    suspend fun refreshAfterDelay() {
        delay(1000L)
        service.refresh()
    }


    /**
     * Suspends until the state flow completes, and each value is discarded.
     */
    suspend fun collectState() = service.state.collect {}

}
