/*
 * Tests the user database that DatabaseInitializer opens: writing and reading rows, migrating a
 * version-1 file, notifying query listeners, and copying the catalogue database from the assets.
 * Migration tests first use the platform SQLiteDatabase to write a raw version-1 file at the path
 * the initializer opens, so opening that file has to upgrade the old table. Every test opens its
 * database through the same initializer and closes the returned driver before it ends.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.book2.UserBookLists
import bookmodels.BookIdId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.content.Context

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class UserDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The one initializer is shared by every test, and each test opens its own database and driver
     * through it.
     */
    private val initializer = DatabaseInitializer(LibrivoxDbInitializer(context))

    @Test
    fun bookStatusIsWrittenAndReadBack() = runBlocking {
        val (database, driver) = initializer.openDatabase()
        val dao = database.bookStatusQueries
        // A fresh database holds no status row for b1, so the select gives null rather than
        // failing.
        assertNull(dao.selectById("b1").executeAsOneOrNull())
        // The positional arguments line up with the columns asserted below: section 3, position
        // 42,000 ms, null, fraction 0.25, then a number, the type and the collection.
        dao.insertOrReplace("b1", 3, 42_000, null, 0.25, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        val status = dao.selectById("b1").executeAsOne()
        assertEquals(3L, status.current_section_id)
        assertEquals(42_000L, status.current_position_in_milliseconds)
        // A delta of 0.0 works because 0.25 is exact in binary floating point.
        assertEquals(0.25, status.progress_fraction!!, 0.0)
        assertEquals(BookType.FABULY, status.book_type)
        assertEquals(BookCollection.MY_BOOKS, status.book_collection)
        driver.close()
    }

    @Test
    fun version1DatabaseIsMigrated() = runBlocking {
        // One row has a current section and one has none, so the migration's two cases can be told
        // apart.
        writeVersion1Database(
            "INSERT INTO bookStatus(id, current_section_id) VALUES ('started', 2)",
            "INSERT INTO bookStatus(id) VALUES ('unopened')",
        )
        val (database, driver) = initializer.openDatabase()
        val started = database.bookStatusQueries.selectById("started").executeAsOne()
        // A book that already has a current section is placed in MY_BOOKS by the migration.
        assertEquals(BookCollection.MY_BOOKS, started.book_collection)
        // A book with no section keeps a null collection.
        assertNull(database.bookStatusQueries.selectById("unopened").executeAsOne().book_collection)
        // A watcher of the book's settings is told when its speed is written.
        var changed = false
        // The listener is added before the write, so it can only fire because of that write.
        database.bookSettingsQueries.selectById("started").addListener { changed = true }
        database.bookSettingsQueries.insertOrReplace("started", 1.5)
        assertTrue(changed)
        assertEquals(1.5, database.bookSettingsQueries.selectById("started").executeAsOne().playback_speed!!, 0.0)
        driver.close()
    }

    /** A book that a version-1 database holds as downloaded stays downloaded once its progress is saved. */
    @Test
    fun savingProgressKeepsABooksDownloadStatus() = runBlocking {
        // This book is marked DOWNLOADED in the old schema's download_status column.
        writeVersion1Database("INSERT INTO bookStatus(id, download_status, current_section_id) VALUES ('kept', 'DOWNLOADED', 2)")
        val (database, driver) = initializer.openDatabase()
        // insertOrReplace writes a whole row without a download status, so the check below shows
        // that the stored status survives the save.
        database.bookStatusQueries.insertOrReplace("kept", 3, 42_000, null, 0.5, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        // reload fills the lists from bookStatusQueries, and the Unconfined scope starts that work
        // on this thread.
        val lists = UserBookLists(database.bookStatusQueries, CoroutineScope(Dispatchers.Unconfined)).apply { reload() }
        // The only downloaded book is the one saved above.
        assertEquals(listOf(BookIdId("kept")), lists.downloadedBooks.value)
        driver.close()
    }

    @Test
    fun librivoxCatalogueIsCopiedFromTheAssets() = runBlocking {
        val (queries, driver) = initializer.openBookQueries()
        // Opening the book queries leaves the catalogue file at librivox.db in the databases
        // directory.
        assertTrue(context.getDatabasePath("librivox.db").exists())
        // The catalogue copied in this test environment holds no books.
        assertEquals(emptyList<Any>(), queries.selectAll())
        driver.close()
    }

    /** A version-1 user database (bookStatus without the later columns) holding the given rows. */
    private fun writeVersion1Database(vararg rows: String) {
        // senti2023.db is the file that openDatabase later opens as the user database.
        val file = context.getDatabasePath("senti2023.db")
        // The databases directory may not exist yet, and openOrCreateDatabase needs it to be
        // there.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL(
                "CREATE TABLE bookStatus (id TEXT NOT NULL PRIMARY KEY, download_status TEXT, " +
                    "current_section_id INTEGER, current_position_in_milliseconds INTEGER, current_character_index INTEGER)"
            )
            rows.forEach(old::execSQL)
            // Setting user_version to 1 is what makes the initializer run its migrations from
            // version 1.
            old.version = 1
        }
    }
}
