/*
 * Handles a corruption report from SQLite by logging the database path and deleting its files. A
 * closed database loses only its main file. An open one is first asked for its attached databases
 * and then closed, and the delete step runs even if those calls fail.
 */
package app.sqlite

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log
import android.util.Pair
import app.account.CorruptionCallback
import app.database.wrapDatabase
import app.parser.ResponseHolder
import java.io.IOException

class CorruptionHandler(
    delegate: ResponseHolder,
    val callback: CorruptionCallback,
) : DatabaseErrorHandler {
    override fun onCorruption(
        dbObj: SQLiteDatabase,
    ) {
        val dbRef = wrapDatabase(
            corruptionCallback = callback,
            db = dbObj,
        )
        Log.e(
            /* tag = */ "SupportSQLite",
            /* msg = */ "Corruption reported by sqlite on database: ${dbRef.delegate.path}",
        )
        val database = dbRef.delegate
        // A closed handle cannot be queried for attachments, so only the main path is deleted.
        if (!database.isOpen) {
            database.path?.let { ResponseHolder.deleteDatabaseFile(it) }
            return
        }

        var attachedDbs: List<Pair<String, String>>? = null
        try {
            try {
                // This is read before closing because the list comes from the open connection; on
                // SQLiteException it stays null.
                attachedDbs = database.attachedDbs
            } catch (e: SQLiteException) {
            }
            try {
                dbRef.close()
            } catch (e: IOException) {
            }
        } finally {
            // Delete every attached database file, or only the main one when the list is unavailable.
            when (attachedDbs) {
                null -> database.path?.let { ResponseHolder.deleteDatabaseFile(it) }
                else -> attachedDbs.forEach {
                    // The second element of each pair is the file path.
                    ResponseHolder.deleteDatabaseFile(it.second)
                }
            }
        }
    }
}
