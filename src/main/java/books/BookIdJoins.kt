/*
 * These are aliases only: each name is the very same type as its bookmodels target.
 */
package books

// The two kinds of book id under the names the player view model's start (app.network.ReaderSuspendTask) uses.
typealias CatalogBookId = bookmodels.BookIdId
typealias LibrivoxBookId = bookmodels.BookIdLibrivoxId
