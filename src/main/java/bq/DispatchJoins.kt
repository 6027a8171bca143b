/*
 * Exposes coroutine dispatch helpers under short names: o_2.a holds the main dispatcher, and b_2.h
 * resumes a continuation with a raw value. The file-level suppressions let it call
 * kotlinx.coroutines' internal resumeCancellableWith.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package bq

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.resumeCancellableWith

// kotlinx.coroutines.internal names that the files import from bq.

/** The main dispatcher's loader: `a` is Dispatchers.Main (the UI updates launch on it). */
object o_2 {
    /**
     * This is read once, when o_2 is first loaded.
     */
    @JvmField val a: kotlinx.coroutines.MainCoroutineDispatcher = Dispatchers.Main
}

/** DispatchedContinuation's helpers under R8's names. */
object b_2 {
    /**
     * resumeCancellableWith: resumes [continuation] (an intercepted one) with [result], the raw
     * Result value the compiled code holds (Unit to start a coroutine), through its dispatcher.
     */
    @JvmStatic
    fun h(result: Any?, continuation: Continuation<*>) {
        // The raw value is wrapped as is, so a value held as a failure stays a failure. If the
        // continuation's job is cancelled, it resumes with cancellation instead.
        @Suppress("UNCHECKED_CAST")
        (continuation as Continuation<Any?>).resumeCancellableWith(Result<Any?>(result))
    }
}
