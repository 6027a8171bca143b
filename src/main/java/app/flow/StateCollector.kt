/*
 * Forwards each item to a downstream collector, with caseIndex choosing how the item is cast,
 * filtered or converted first. Items that fail a filter are dropped silently, while items of the
 * wrong type make the cast throw.
 */
package app.flow

import app.book.Book
import app.flow.base.DataState
import app.flow.base.EmptyState
import app.flow.base.ExceptionState
import app.flow.base.UnknownState
import app.flow.base.ValueState
import app.text.TextEntry
import cymeria.models.BookMetadata
import kotlinx.coroutines.flow.FlowCollector

/**
 * caseIndex is fixed at construction, and any value outside 0 to 5 reaches the else branch, which
 * forwards every non-null item.
 */
class StateCollector(val downstream: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        when (caseIndex) {
            0 -> {
                item as DataState
                // An ExceptionState rethrows its stored exception into the collecting coroutine,
                // so the failure ends collection instead of being emitted.
                if (item is ExceptionState) {
                    throw item.exception
                } else if (item is ValueState) {
                    downstream.emit(item.value)
                } else if (item is EmptyState || item is UnknownState) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else throw androidx.car.app.i_2(0)
            }

            1 -> {
                item as String?
                if (item != null) {
                    downstream.emit(item)
                }
            }

            2 -> {
                val book = item as Map<*, *>
                val reduce = LinkedHashMap<String, Any?>()
                for (entry in book) {
                    // Keys must be Numbers, and 7 and 7L both become "7", so a later duplicate
                    // overwrites the earlier value but keeps the first insertion position.
                    val key = (entry.key as Number).toLong().toString()
                    reduce[key] = entry.value
                }
                val r = LinkedHashMap<String, BookMetadata>()
                for (entry in reduce) {
                    // Each value must be a Book, or the cast throws.
                    val book = entry.value as Book
                    val id = entry.key
                    r[id] = BookMetadata(
                        book.totalDurationSeconds,
                        book.id.toString(),
                        book.title,
                        book.author
                    )
                }
                downstream.emit(r)
            }

            // Cases 3 and 4 behave identically.
            3, 4 -> {
                item as TextEntry?
                if (item != null && item.fullText != null) {
                    downstream.emit(item)
                }
            }

            5 -> {
                // A null item fails this non-null cast and throws, while an empty map is dropped.
                item as Map<*, *>
                if (item.isNotEmpty()) {
                    downstream.emit(item)
                }
            }

            else -> {
                if (item != null) {
                    downstream.emit(item)
                }
            }
        }
    }
}
