// The data layer's progress coordinator: app/data/BookViewModel kind 1, under the names that the
// book status actions, the saved position and the progress saves use.
package app.viewmodel

typealias BookViewModel = app.data.BookViewModel

/**
 * dao and getDatabase both resolve to the same loadIndex call, so they return the same kind of
 * result.
 */
suspend fun BookViewModel.dao() = loadIndex()
suspend fun BookViewModel.getDatabase() = loadIndex()
val BookViewModel.analytics get() = secondary
