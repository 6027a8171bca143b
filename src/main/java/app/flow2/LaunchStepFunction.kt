/*
 * Receives database queries from an upstream flow, runs each on the given coroutine context, and
 * passes the mapped result on to the next collector.
 */
package app.flow2

import app.db.query.Query
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LaunchStepFunction(
    val next: FlowCollector<Any?>,
    val context: CoroutineContext,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a Query throws ClassCastException here.
        val query = value as Query<Any>
        val result = withContext(context) {
            // Kind 0 maps every row into a list, kind 1 at most one row (SQLDelight's own mappers).
            if (kind == 0) query.executeAsList() else query.executeAsOneOrNull()
        }

        next.emit(result)
    }
}
