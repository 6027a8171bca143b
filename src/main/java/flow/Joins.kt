/*
 * Creates MutableStateFlow instances for callers that need one static factory typed with Any?
 * values.
 */
package flow

// The kotlinx.coroutines.flow factory that the files call from flow.

/** The MutableStateFlow factory (StateFlowKt) under the name the files call. */
object StateFlows {
    @JvmStatic
    fun create(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> =
        kotlinx.coroutines.flow.MutableStateFlow(value)
}
