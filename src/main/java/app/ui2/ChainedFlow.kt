/*
 * A single Flow type takes its collect behaviour from an integer tag and so stands for several
 * flow operators. The upstream and argument fields are untyped. Each branch casts them to the
 * shapes its tag expects, so a tag that does not match its argument fails with a
 * ClassCastException only when the flow is collected. The secondary constructors set tags 4, 6 and
 * 8 from typed parameters. Other tags need the primary constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.androidauto.TabsCombineContinuation
import app.combine.CombineLambda
import app.coroutine.StatefulCollector
import app.fetch.ReaderViewModel
import app.flow.FlowBlock
import app.playback.ValueMapper
import app.transform.TransformingCollector
import app.ui.ResponseBuilder
import bookmodels.BookIdLibrivoxId
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

/** Flow whose collection behaviour is chosen by [index]. */
class ChainedFlow(
    @JvmField val upstream: Any?,
    @JvmField val argument: Any?,
    @JvmField val index: Int,
) : Flow<Any?> {

    /**
     * Tag 4 runs the block once, then collects the state flow.
     */
    constructor(block: FlowBlock, upstream: MutableStateFlow<Any?>) : this(upstream, block, 4)

    /**
     * Tag 6 applies the suspend transform to each upstream value.
     */
    constructor(upstream: Flow<Any?>, transform: suspend (Any?) -> Any?) : this(upstream, transform, 6)

    /**
     * Tag 8 combines an array of flows through a two-argument transform.
     */
    constructor(upstreams: Array<Flow<Any?>>, transform: suspend (Any?, Any?) -> Any?) : this(upstreams, transform, 8)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            // Tags 0 to 3 each wrap the downstream collector in a StatefulCollector with a
            // different argument type and mode number.
            0 -> (upstream as Flow<Any?>).collect(StatefulCollector(collector, argument as ArrayList<*>, 3))
            1 -> (upstream as Flow<Any?>).collect(StatefulCollector(collector, argument as ValueMapper, 6))
            2 -> (upstream as Flow<Any?>).collect(StatefulCollector(collector, argument as ReaderViewModel, 8))
            3 -> (upstream as Flow<Any?>).collect(StatefulCollector(collector, argument as BookIdLibrivoxId, 10))
            4 -> {
                // Runs the start block against a safe collector before collecting upstream.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    (argument as FlowBlock).invoke(safeCollector)
                } finally {
                    // Release sits in finally, so interception is released even when the block
                    // throws. Upstream values then go to the unwrapped collector.
                    safeCollector.releaseIntercepted()
                }
                (upstream as Flow<Any?>).collect(collector)
            }
            5 -> {
                // Collects upstream and hands a caught failure to the handler.
                val cause = yp.q0_2.f(upstream as Flow<Any?>, collector) as Throwable?
                if (cause != null) {
                    (argument as CombineLambda).handle(collector, cause)
                }
            }
            // A fresh instance is created on every collect call, so separate collections never
            // share it.
            6 -> {
                val ref = kotlin.jvm.internal.u_2()
                (upstream as Flow<Any?>).collect(
                    TransformingCollector(ref, collector, argument as suspend (Any?) -> Any?)
                )
            }
            7 -> {
                // Tag 7 requires the upstream to be another ChainedFlow, and the argument must be
                // a ResponseBuilder.
                val inner = StatefulCollector(argument as ResponseBuilder, collector, 12)
                try {
                    (upstream as ChainedFlow).collect(inner)
                } catch (ex: AbortFlowException) {
                    // Only an abort raised by this collector ends collection quietly.
                    if (ex.owner !== inner) throw ex
                    // Once the abort is swallowed, this rethrows if the coroutine was cancelled
                    // meanwhile. Otherwise collection just returns.
                    currentCoroutineContext().ensureActive()
                }
            }
            // The else branch takes every index outside 0 to 8, including negative ones, and
            // treats the argument as a TabsCombineContinuation.
            8 -> zp.c_2.a(
                collector,
                yp.h0_2(null, argument as suspend (Any?, Any?) -> Any?),
                upstream as Array<Flow<Any?>>,
            )
            else -> zp.c_2.a(
                collector,
                CombineLambda(null, argument as TabsCombineContinuation, 9),
                upstream as Array<Flow<Any?>>,
            )
        }
    }
}
