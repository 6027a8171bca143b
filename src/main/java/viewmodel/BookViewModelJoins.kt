// The media service's Android Auto view model: app/data/BookViewModel kind 15, under the names that
// AndroidAutoBrowser, ActionHandler kind 11 and the service's setup use.
package viewmodel

import app.androidauto.AndroidAutoState
import kotlinx.coroutines.flow.MutableStateFlow

typealias BookViewModel = app.data.BookViewModel

/**
 * The cast checks only that tertiary is a MutableStateFlow. Its element type is not checked, so a
 * wrong element type fails only when a value is read.
 */
@Suppress("UNCHECKED_CAST")
val BookViewModel.androidAutoState get() = tertiary as MutableStateFlow<AndroidAutoState>

/**
 * Forwards to filterItems with the arguments in the same order.
 */
fun BookViewModel.toSections(books: List<*>, metadata: Map<*, *>, isEnabled: Boolean) = filterItems(books, metadata, isEnabled)

// The recommendations coordinator (app/data/BookViewModel kind 22) under the names ActionHandler's
// recommendations kind uses: its catalogue, the key of My books last refreshed, and the refresh.

val BookViewModel.repository get() = primary

/**
 * Reads and writes quinary directly, so the key is shared with anything else that uses that field.
 */
var BookViewModel.lastRecommendationsKey: Any?
    get() = quinary
    set(value) { quinary = value }

suspend fun BookViewModel.updateRecommendations(records: LinkedHashMap<*, *>, extra: Map<*, *>, books: List<*>) =
    BookViewModel.refreshRecommendations(this, records, extra, books)
