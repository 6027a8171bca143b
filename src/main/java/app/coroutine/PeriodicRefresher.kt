/*
 * Works as a suspend function over a scope: invoking it ignores the scope and collects the
 * repository's state, dropping each value.
 */
package app.coroutine

import app.flow3.BookRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicRefresher(private val service: BookRepository) : suspend (CoroutineScope) -> Unit {

    /** The billing repository's launch (kind 0): the coroutine that follows its connection. */
    @Suppress("UNUSED_PARAMETER")
    constructor(service: BookRepository, continuation: Continuation<*>?, kind: Int) : this(service)

    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun refreshAfterDelay() {
        // Waits one second before asking the repository to refresh.
        delay(1000L)
        service.refresh()
    }


    /**
     * Suspends until the state flow completes, discarding every emission.
     */
    suspend fun collectState() = service.state.collect {}

}
