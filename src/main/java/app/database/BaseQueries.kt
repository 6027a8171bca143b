/*
 * Shared base for the query classes. They read driver to add and remove table listeners, and each
 * write reports the tables it touched through notifyQueries, so every listener is told once.
 */
package app.database

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Base of the query classes: holds the driver (read by the queries to add and remove table
 * listeners) and tells listeners of the tables a write touched.
 */
open class BaseQueries(val driver: SqlDriver) {

    /** Collects the table names that [tableProvider] emits and notifies their listeners once. */
    fun notifyQueries(tableProvider: ((String) -> Unit) -> Unit) {
        // The LinkedHashSet drops repeats in first-seen order. For example, a provider that emits
        // book, book, author notifies book and author once each.
        val tables = LinkedHashSet<String>()
        tableProvider { tables.add(it) }
        // If no table was emitted, nobody is notified.
        if (tables.isNotEmpty()) driver.notifyListeners(*tables.toTypedArray())
    }

    /** Runs a write whose parameter count is the number of `?` placeholders in [sql]. */
    fun SqlDriver.execute(
        identifier: Int?,
        sql: String,
        binders: SqlPreparedStatement.() -> Unit,
    ): QueryResult<Long> = execute(identifier, sql, sql.count { it == '?' }, binders)
}
