/*
 * Pairs each emitted list with the query it belongs to and forwards the pair downstream.
 */
package search

import kotlinx.coroutines.flow.FlowCollector

class ListMappingCollector(
    val downstream: FlowCollector<Pair<SearchQuery, List<*>>>,
    val query: SearchQuery,
    val variant: Int,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        downstream.emit(Pair(query, value))
    }
}
