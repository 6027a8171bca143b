package t9

// SQLDelight's Android driver names that the files use under R8's names (lambdas/MergedLambda).

/** The Android driver's cursor, which the query mappers receive. */
typealias a_2 = app.cash.sqldelight.driver.android.AndroidCursor

/** AndroidCursor.getLong under R8's name. */
fun a_2.a(index: Int): Long? = getLong(index)

/** AndroidCursor.getString under R8's name. */
fun a_2.b(index: Int): String? = getString(index)

/** The android.database.Cursor that the driver's cursor wraps, under R8's field name. */
val a_2.a: android.database.Cursor get() = cursor
