package app.sqlite2

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/** The app's name for SQLDelight's driver interface. */
typealias SqlDriver = app.cash.sqldelight.db.SqlDriver

/** Opens the named database through the Android driver, creating or migrating it with [schema]. */
fun SqlDriver(schema: SqlSchema<QueryResult.Value<Unit>>, context: Context, name: String): SqlDriver =
    AndroidSqliteDriver(schema, context, name)
