/*
 * Turns a query's cursor into a result wrapped in a ValueHolder: the single-row modes give the
 * mapped row or null, and the other modes give a list. Each mode moves the cursor with moveToNext
 * and calls the query's mapper on each row it lands on.
 */
package app.db.query

import app.async.ValueHolder
import app.sqlite2.CursorReader
import zm.Continuation2

// Modes 0 and 1 map at most one row; any other mode collects every row into a list.
class CursorMapper(
    val query: Query<Any>,
    val mode: Int
) : Continuation2 {
    /**
     * The input must be a CursorReader. Any other type fails the cast with a ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val cursor = input as CursorReader
                // If the first advance reports false, the result is empty and maps to
                // ValueHolder(null).
                if (!(cursor.moveToNext().value as Boolean)) {
                    ValueHolder(null)
                } else {
                    val obj = query.mapper.invoke(cursor)
                    // A second advance makes sure no extra row exists. A second row throws instead
                    // of being dropped.
                    if (cursor.moveToNext().value as Boolean) {
                        throw IllegalStateException(("ResultSet returned more than 1 row for $query").toString())
                    }
                    ValueHolder(obj)
                }
            }

            // Behaves the same as mode 0, step for step.
            1 -> {
                val cursor2 = input as CursorReader
                if (!(cursor2.moveToNext().value as Boolean)) {
                    ValueHolder(null)
                } else {
                    val obj2 = query.mapper.invoke(cursor2)
                    if (cursor2.moveToNext().value as Boolean) {
                        throw IllegalStateException(("ResultSet returned more than 1 row for $query").toString())
                    }
                    ValueHolder(obj2)
                }
            }

            else -> {
                val cursor3 = input as CursorReader
                val arrayList = ArrayList<Any?>()
                // An empty cursor gives an empty list, never null.
                if (cursor3.moveToNext().value as Boolean) {
                    arrayList.add(query.mapper.invoke(cursor3))
                    while (cursor3.moveToNext().value as Boolean) {
                        arrayList.add(query.mapper.invoke(cursor3))
                    }
                }
                ValueHolder(arrayList)
            }
        }
    }
}
