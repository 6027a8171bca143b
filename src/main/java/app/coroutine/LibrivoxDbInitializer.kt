/*
 * Opens librivox.db through SQLDelight's Android driver, first copying the bundled resource file
 * to the app's database path when no file exists there. An existing file is reused as is, so a
 * newer bundled copy is never written over it.
 */
package app.coroutine

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.database.BookDatabaseSchema
import app.log.DebugLog

class LibrivoxDbInitializer(context: Context) {

    val context: Context = context

    suspend fun openLibrivoxDatabase(): AndroidSqliteDriver {
        val dbFileName = "librivox.db"

        val dbPath = context.getDatabasePath(dbFileName)

        if (!dbPath.exists()) {
            DebugLog.debug(this, "Librivox DB does not exists, creating it.")

            dbPath.parentFile?.mkdirs()

            val assetBytes = gr.c_2.a.a("composeResources/com.welnorio.generated.resources/files/$dbFileName")
            dbPath.outputStream().use { it.write(assetBytes) }
        }

        return AndroidSqliteDriver(
            schema = BookDatabaseSchema,
            context = context,
            name = dbFileName,
        )
    }
}
