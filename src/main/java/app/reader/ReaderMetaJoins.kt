/*
 * Exposes the data layer's requestCoordinator as the reader's translation repository, and lets it
 * translate text by running translateTask in a new coroutine scope, which returns a string or
 * null.
 */
package app.reader

import app.data.BookViewModel
import bringintoview.translateTask
import kotlinx.coroutines.coroutineScope
import app.fetch.ReaderViewModel as DataLayer

// The data layer's translation repository as ReaderMetaLoader reads it: the first commit's
// app/data/BookViewModel kind 23 (the data layer's requestCoordinator), whose translate is
// bringintoview/BookTasks' translateTask.

val DataLayer.translationRepository: BookViewModel get() = requestCoordinator

suspend fun BookViewModel.translate(text: String): String? = coroutineScope(translateTask(this, text))
