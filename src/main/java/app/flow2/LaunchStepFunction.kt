package app.flow2

import app.db.query.CursorMapper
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
        val query = value as Query
        val result = withContext(context) {
            val mapper = CursorMapper(query, if (kind == 0) 2 else 1)

            query.execute(mapper).value
        }

        next.emit(result)
    }
}
