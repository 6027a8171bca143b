/*
 * Gives Dispatchers.IO two more names: IoScheduler hands every CoroutineContext member to it, and
 * DefaultScheduler.io is that same object.
 */
package scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

// kotlinx.coroutines' IO dispatcher under the names that app/actions/LifecycleCallback reads.

/** Dispatchers.IO (its class, DefaultIoScheduler). */
object IoScheduler : CoroutineContext by Dispatchers.IO

/** The IO dispatcher as the files read it (`DefaultScheduler.io`). */
object DefaultScheduler {
    /**
     * JvmField makes io a plain static field for Java callers.
     */
    @JvmField
    val io: IoScheduler = IoScheduler
}
