/*
 * Gives the files short-named access to kotlinx.coroutines flow operations, some of them internal
 * to that library, which is why visibility errors are suppressed for the whole file. The pieces
 * share no state: each forwards to one library call. The combine body defined last is what
 * zp.c_2.a hands to combineInternal, which invokes it with the array of latest values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package yp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catchImpl

// More kotlinx.coroutines.flow names that the files import from yp, each worked out from its callers.

/** MutableStateFlow.compareAndSet under R8's name. */
fun <T> MutableStateFlow<T>.k(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** The flow operators (FlowKt) under R8's names. */
object q0_2 {
    /**
     * catchImpl: collects [flow] into [collector] and returns the upstream failure, or null when
     * the flow completed (a failure of the collector itself is rethrown).
     */
    suspend fun f(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? =
        flow.catchImpl(collector)
}

/**
 * A read-only view of a state flow, as asStateFlow() gives (its ReadonlyStateFlow has an internal
 * constructor): the view models build it over their mutable state and hand it out.
 */
class l0_2(private val flow: kotlinx.coroutines.flow.StateFlow<Any?>) : kotlinx.coroutines.flow.StateFlow<Any?> by flow

/**
 * The body of combine(flow, flow2, transform) that combineInternal (zp.c_2.a) runs for each set of
 * latest values: it emits transform(first, second). The transform is a compiled suspend function
 * of two values. Built with a null completion, which the files pass first (Kotlin) or last (Java).
 */
class h0_2(private val transform: Any?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * Either argument order builds the same object: the continuation is dropped and only the
     * transform is kept.
     */
    constructor(completion: kotlin.coroutines.Continuation<*>?, transform: Any?) : this(transform)

    constructor(transform: Any?, completion: kotlin.coroutines.Continuation<*>?) : this(transform)

    /**
     * Reads only indexes 0 and 1, so it fits a combine of two flows; with latest values 2 and 3
     * and a summing transform it emits 5.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        @Suppress("UNCHECKED_CAST")
        collector.emit((transform as suspend (Any?, Any?) -> Any?)(values[0], values[1]))
    }
}
