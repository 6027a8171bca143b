/*
 * Exposes kotlinx.coroutines' internal combineInternal, which is callable only because visibility
 * errors are suppressed file-wide, to suspend code and to hand-written state machines that pass
 * their continuation explicitly. Both paths end in the same call. The array factory always answers
 * null, and the transform is cast to a suspend receiver function over the value array, so a
 * transform of any other shape fails at that cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zp

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// kotlinx.coroutines.flow.internal names that the files import from zp.

/** combineInternal under R8's names (its array factory, always the null one, folded away). */
object c_2 {
    /**
     * Collects every flow of [flows] and, each time one of them emits, runs [transform] (a
     * compiled suspend lambda over the collector and the array of latest values, such as
     * yp.h0_2) once all of them have emitted at least once.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun a(collector: FlowCollector<Any?>, transform: Any?, flows: Array<Flow<Any?>>) =
        collector.combineInternal(flows, { null }, transform as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit)

    /** The same, called from a compiled state machine with its continuation first. */
    @JvmStatic
    fun a(continuation: Continuation<*>, collector: FlowCollector<Any?>, transform: Any?, flows: Array<Flow<Any?>>): Any? {
        // startCoroutineUninterceptedOrReturn runs the block on the caller's thread. If the block
        // suspends, it returns COROUTINE_SUSPENDED and resumes continuation later; otherwise it
        // returns the block's result directly.
        @Suppress("UNCHECKED_CAST")
        return suspend { a(collector, transform, flows) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
