// The media service's Android Auto view model: app/data/BookViewModel kind 15, under the names that
// AndroidAutoBrowser, ActionHandler kind 11 and the service's setup use.
package viewmodel

import app.androidauto.AndroidAutoState
import kotlinx.coroutines.flow.MutableStateFlow

typealias BookViewModel = app.data.BookViewModel

@Suppress("UNCHECKED_CAST")
val BookViewModel.androidAutoState get() = tertiary as MutableStateFlow<AndroidAutoState>

fun BookViewModel.toSections(books: List<*>, metadata: Map<*, *>, isEnabled: Boolean) = filterItems(books, metadata, isEnabled)
