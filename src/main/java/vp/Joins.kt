/*
 * Static entry points for coroutine builders and cancellation, for callers that have no suspend or
 * default-argument support. Each suspending helper wraps the real call in a new suspend lambda
 * started on the caller's continuation. The lambda's result, or its later resumption, goes
 * straight to that continuation. The cancel helper turns any cause into a CancellationException
 * before choosing by target type.
 */
package vp

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// kotlinx.coroutines names that the files import from vp.

/** The builders (BuildersKt) under R8's names. */
object f0_2 {
    /**
     * launch$default: bit 0 of [mask] means the context was left to its default. The block is a
     * compiled suspend lambda (a Function2 of scope and continuation), handed to launch as is.
     */
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): Job {
        // Mask 1 drops a passed context, and a null context also falls back, so the job runs in
        // the scope's own context alone. Mask 0 with Dispatchers.IO adds IO to the scope's
        // context.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, block = block as suspend CoroutineScope.() -> Unit)
    }

    // The members below are called from compiled state machines, which hand their own
    // continuation in as the last argument and get either the result or COROUTINE_SUSPENDED.

    /** withContext(context, block): the block is a compiled suspend lambda (scope, continuation). */
    @JvmStatic
    fun J(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? {
        // Runs on the caller's thread until the first suspension. withContext then moves body to
        // context when that context differs.
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { withContext(context, body) }.startUnintercepted(continuation)
    }

    /** coroutineScope(block), as J. */
    @JvmStatic
    fun j(block: Any?, continuation: Continuation<*>): Any? {
        // coroutineScope returns only after every child launched in body has finished.
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { coroutineScope(body) }.startUnintercepted(continuation)
    }

    /** delay(timeMillis), as J. */
    @JvmStatic
    fun k(timeMillis: Long, continuation: Continuation<*>): Any? =
        suspend { delay(timeMillis) }.startUnintercepted(continuation)

    /**
     * cancel(cause) of a Job, a CoroutineScope or a CoroutineContext; a cause that is no
     * CancellationException is wrapped in one, as cancel(message, cause) does.
     */
    @JvmStatic
    fun h(target: Any?, cause: Throwable?) {
        // IllegalStateException("x") becomes CancellationException("x") with the original as its
        // cause. A CancellationException passes as it is, and null stays null.
        val c = cause as? CancellationException ?: cause?.let { a(it.message, it) }
        // Job is tested before CoroutineScope, so an object that is both is cancelled as a Job.
        // Cancelling a context that holds no Job does nothing.
        when (target) {
            is Job -> target.cancel(c)
            is CoroutineScope -> target.cancel(c)
            is CoroutineContext -> target.cancel(c)
            else -> throw IllegalArgumentException("Nothing to cancel: $target")
        }
    }

    /** CancellationException(message, cause). */
    @JvmStatic
    fun a(message: String?, cause: Throwable?): CancellationException = CancellationException(message, cause)

    /** CompletableDeferred() with no parent. */
    @JvmStatic
    fun b(): CompletableDeferred<Any?> = CompletableDeferred()

    @Suppress("UNCHECKED_CAST")
    private fun (suspend () -> Any?).startUnintercepted(continuation: Continuation<*>): Any? =
        startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
