/*
 * Ties SQL text and table names to a driver: listeners are added and removed for each table, and
 * execution goes through the driver by version and label. The toString form name:sql shows up in
 * CursorMapper's error messages.
 */
package app.db.query

import app.async.ValueHolder
import app.flow2.FlowHolder
import app.sqlite2.SqlDriver
import zm.Continuation2

class NamedQuery(
    val version: Int,
    val tables: Array<String>,
    val driver: SqlDriver,
    val name: String,
    val sql: String,
    val label: String,
    mapper: Continuation2
) : Query<Any>(mapper) {

    override fun addListener(listener: FlowHolder) {
        // Each call hands the driver a new copy of the table names.
        driver.addListener(tables.copyOf(), listener)
    }

    override fun execute(mapper: Continuation2): ValueHolder =
        driver.executeQuery(
            version,
            label,
            mapper,
            0,
            null
        )

    override fun removeListener(listener: FlowHolder) {
        driver.removeListener(tables.copyOf(), listener)
    }

    override fun toString(): String = "$name:$sql"
}
