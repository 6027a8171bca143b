/*
 * Gives callers Dispatchers.IO, the shared pool for blocking work, as a static field.
 */
package dq

import kotlinx.coroutines.Dispatchers

// kotlinx.coroutines.scheduling names that the files import from dq.

/** The IO scheduler: `c` is Dispatchers.IO (ktor and the app's loaders switch to it). */
object d_2 {
    @JvmField val c: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO
}
