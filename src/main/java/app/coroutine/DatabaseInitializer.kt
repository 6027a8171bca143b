/*
 * Opens book storage in two ways and returns the driver beside the result, so the caller keeps the
 * connection. One way uses the owner's driver. The other builds a new driver with enum adapters.
 */
package app.coroutine

import app.adapters.EnumAdapter
import app.database.BookDatabase
import app.database.BookQueries
import app.sqlite2.SqlDriver

class DatabaseInitializer(private val owner: LibrivoxDbInitializer) {

    suspend fun openBookQueries(): Pair<BookQueries, SqlDriver> {
        val driver = owner.initDb()
        val bookQueries = BookQueries(driver)
        return bookQueries to driver
    }


    suspend fun openDatabase(): Pair<BookDatabase, SqlDriver> {
        val driver: SqlDriver = SqlDriver(BookDatabase.Schema, owner.context, "senti2023.db")
        val bookFormatAdapter = EnumAdapter(Format.values())
        val mAdapter = EnumAdapter(Category.values())
        val float = EnumAdapter(BookCollection.values())
        val book = BookDatabase(
            driver,
            Tab(mAdapter, bookFormatAdapter, float, )
        )
        return book to driver
    }
}
