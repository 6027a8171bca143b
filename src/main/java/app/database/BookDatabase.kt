/*
 * Builds the user's book status and settings queries over one driver, and reads the catalogue's
 * book table into Book rows.
 */
package app.database

import app.book.Book
import app.book.BookSettingsDatabase
import app.book.BookStatusDao
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.coroutine.BookStatusAdapter
import app.sqlite2.SqlDriver

/** The user's database: book status and per-book settings. */
class BookDatabase(driver: SqlDriver, bookStatusAdapter: BookStatusAdapter) {
    /**
     * Both query objects share the one driver, so their writes and listeners go through it.
     */
    val bookStatusQueries = BookStatusDao(driver, bookStatusAdapter)
    val bookSettingsQueries = BookSettingsDatabase(driver)

    companion object {
        // A getter, read anew on each access; it gives the schema that creates the settings
        // tables.
        val Schema: SqlSchema<QueryResult.Value<Unit>> get() = BookDatabaseSchema.CREATE_SETTINGS_TABLES
    }
}

/** The queries of the librivox catalogue's book table. */
class BookQueries(driver: SqlDriver) : BaseQueries(driver) {

    /**
     * The query has no parameters, so it takes no identifier (null) and a parameter count of 0.
     * The list is taken out of QueryResult.Value at once.
     */
    fun selectAll(): List<Book> = driver.executeQuery(
        null,
        "SELECT id, title, author, total_duration_seconds, language, max_author_dod FROM book",
        { cursor ->
            val rows = ArrayList<Book>()
            // next() tells whether a row was reached. The loop ends after the last row, and an
            // empty table gives an empty list.
            while (cursor.next().value) {
                rows.add(lambdas.MergedLambda(21).invoke(cursor) as Book)
            }
            QueryResult.Value(rows)
        },
        0,
    ).value
}
