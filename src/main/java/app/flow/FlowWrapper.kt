@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.account.IndexedFlow
*/
import app.player.MapFlow
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui2.ChainedFlow
*/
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> (source as ChainedFlow).collect(app.flow.StateCollector(collector, 0))
*/
            1 -> (source as MapFlow).collect(app.flow.StateCollector(collector, 1))
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            // Tags 2 and 3 map to collector cases 3 and 4, which filter the same way.
            2 -> (source as IndexedFlow).collect(app.flow.StateCollector(collector, 3))
            3 -> (source as IndexedFlow).collect(app.flow.StateCollector(collector, 4))
*/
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
