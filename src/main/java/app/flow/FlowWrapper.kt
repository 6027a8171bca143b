@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.player.MapFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

public class FlowWrapper(val source: Any, val tag: Int) : Flow<Any?> {

    /**
     * Tag 5 routes the block to the SafeCollector branch.
     */
    public constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 5)

    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // The tag selects what kind of source is wrapped and how its items are filtered.
        when (tag) {
            // Tags 0, 2 and 3 are in FlowWrapperTags.kt, out of the build (README).
            1 -> (source as MapFlow).collect(app.flow.StateCollector(collector, 1))
            4 -> {
                (source as Iterable<*>).forEach { collector.emit(it) }
            }
            else -> {
                // SafeCollector checks that emissions stay in the collecting coroutine's context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // This runs in finally, so the collector is released on normal completion, on
                    // error and on cancellation.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
