// The highlights' view model under the name that app/bookdata/DispatchLambda kind 19 builds (with
// named arguments, hence a function): app.compose.ReaderViewModel over the book and the data layer.
package app.progress

import app.fetch.ReaderViewModel
import bookmodels.BookId

/**
 * Builds a new app.compose.ReaderViewModel on every call from the book id and the data-layer view
 * model; nothing is kept.
 */
fun ProgressSource(bookId: BookId, appScope: ReaderViewModel) = app.compose.ReaderViewModel(bookId, appScope)
