// The recommendations coordinator's (app/data/BookViewModel kind 22) second slot, under the name it
// is built with.
package support

/** The source of My books' progress: the static-data repository (its `state`). */
typealias DeferredValue = app.book2.BookStaticDataRepository
