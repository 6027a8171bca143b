/*
 * Wraps an SQLiteProgram, forwarding null binding and closing to it; close cannot be overridden.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import java.io.Closeable

open class SqliteProgramWrapper(
    val delegate: SQLiteProgram,
) : Closeable {
    fun bindNull(
        index: Int,
    ) = delegate.bindNull(index)

    final override fun close() = delegate.close()
}
