/*
 * Makes a coroutine body that collects the premium repository's state flow and logs each value it
 * receives. A StateFlow never completes, so the body runs until its coroutine is cancelled.
 */
package app.coroutines

import app.billing.reflect.PerfLog
import app.flow3.BookRepository
import app.flow3.PremiumState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import logging.LogCategory

/** Kind 19 (the premium repository, on the main thread): logs each premium state it publishes. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BackgroundTask(repository: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    (repository.premiumState as StateFlow<PremiumState>).collect {
        PerfLog.log("PremiumRepository - premium state: $it", LogCategory.PREMIUM)
    }
}
