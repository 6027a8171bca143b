// The data layer's progress coordinator (app/data/BookViewModel kind 1): the user database that it
// opens once (its driver the report), the book status rows (its index) and the book settings (its
// extras); its second slot, the analytics that the progress saves log to.
package books

/**
 * The analytics logger, which sits in the coordinator's second slot.
 */
typealias CatalogSource = app.account.AnalyticsLogger
typealias LoadedLibrary = app.database.BookDatabase
typealias LoadReport = app.sqlite2.SqlDriver
typealias BookIndex = app.book.BookStatusDao
typealias LibraryExtras = app.book.BookSettingsDatabase

/**
 * This is a getter, not a stored field: each read returns the database's bookStatusQueries.
 */
val LoadedLibrary.index get() = bookStatusQueries
/**
 * Likewise, each read returns bookSettingsQueries.
 */
val LoadedLibrary.extras get() = bookSettingsQueries
