/*
 * Forwards launch and the IO dispatcher under short names.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scheduling.IoScheduler

// kotlinx.coroutines' launch and Dispatchers under the names that app/actions/LifecycleCallback calls.

/** CoroutineScope.launch (the last argument: the defaults' mask, the default start). */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}

/** Dispatchers, whose IO dispatcher the files read as `DispatcherHolder.io`. */
object DispatcherHolder {
    @JvmField
    val io: IoScheduler = IoScheduler
}
