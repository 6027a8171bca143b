/*
 * Gives the sign-in launch its dispatcher and its launch call. IoScheduler.INSTANCE hands out
 * Dispatchers.IO, and Launchers.launch forwards to CoroutineScope.launch with the given context.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Dispatchers.IO under the name the sign-in's launch (app.ui2.CaptureLambdaDispatcher kind 17) reads it by. */
class IoScheduler private constructor() {
    companion object {
        /**
         * A static field on the companion, so callers outside Kotlin read it directly. The private
         * constructor means no IoScheduler is ever created.
         */
        @JvmField val INSTANCE: CoroutineDispatcher = Dispatchers.IO
    }
}

/** CoroutineScope.launch under the name the sign-in's launch calls it by (the last argument: the default start). */
object Launchers {
    /**
     * defaults is not passed on, so the job always starts with launch's default start.
     */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context, block = block)
}
