package app.player

import app.billing.reflect.PerfLog
import app.book2.BookStaticData
import bookmodels.BookId
import bookmodels.BookIdLibrivoxId
import kotlinx.coroutines.flow.FlowCollector
import trace.StartupTrace

// The tag selects which lookup in the received map is forwarded to the collector.
class MappingEmitter(
    private val collector: FlowCollector<Any?>,
    private val bookId: BookId,
    private val tag: Int
) : FlowCollector<Any?> {
    /**
     * Tag 1 casts the map to BookStaticData values, tag 0 keys by the Librivox book id, and
     * any other tag keys by bookId.id.
     */
    override suspend fun emit(value: Any?) {
        when (tag) {
            1 -> {
                val item = (value as Map<*, BookStaticData?>)[bookId.id]
                val fullText = item?.fullText
                val size = fullText?.sections?.size
                if (item != null) {
                    PerfLog.log(
                        "We've received a new mapping following the full text request. The full text for $bookId. Here is the number of sections: $size",
                        StartupTrace.BOOK_DOMAIN
                    )
                }
                // A mapping without full text is logged but not forwarded, so collectors only ever
                // see items whose full text is present.
                if (item != null && fullText != null) collector.emit(item)
            }
            0 -> {
                val item = (value as Map<*, *>)[bookId as BookIdLibrivoxId]
                // Unlike the other branches, a missing entry is forwarded as null here.
                collector.emit(item)
            }
            else -> {
                val item = (value as Map<*, *>)[bookId.id]
                if (item != null) collector.emit(item)
            }
        }
    }
}
