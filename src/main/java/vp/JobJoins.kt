/*
 * Forwarding names for kotlinx.coroutines that other packages import from vp; the only state they
 * hold is one dispatcher reference. K throws TimeoutCancellationException when the block outlives
 * timeMillis. For example, a 20000 ms wait on a task that never completes fails after 20 seconds
 * and cancels the block.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package vp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.withTimeout

// More kotlinx.coroutines names that the files import from vp, each worked out from its callers.

/** withTimeout(timeMillis, block) (FirestoreHelper waits 20 s for a task this way). */
suspend fun <T> K(timeMillis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(timeMillis, block)

/** DisposableHandle.dispose under R8's name. */
fun DisposableHandle.b() = dispose()

/**
 * The Dispatchers object: `a` is its Default dispatcher (read by ktor's inlined Dispatchers.IO,
 * which touches it before taking the IO scheduler, dq.d_2.c).
 */
object q0_2 {
    // Set once when q0_2 is first loaded. Dispatchers.Default is a single shared object, so this
    // field holds that same instance.
    @JvmField val a: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
}

/**
 * The wrapper of a dispatcher's failure, `a` being the failure itself (kotlinx.coroutines 1.10's
 * internal DispatchException). The served 1.9 does not wrap dispatcher failures, so nothing
 * throws this and the files' `is m0_2` checks (app/analytics/AppUtils) find plain failures, as
 * the served library's own start does.
 */
class m0_2(@JvmField val a: Throwable) : Exception(a)
