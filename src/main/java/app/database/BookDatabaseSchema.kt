/*
 * Defines two SQLDelight schemas as enum constants. CREATE_BOOK_TABLE creates a book table and its
 * index at version 1 and has no upgrade steps. CREATE_SETTINGS_TABLES creates settings and status
 * tables with their indexes at version 6. Its migrate upgrades older databases by running each
 * step whose version boundary falls between oldVersion and newVersion, in ascending order. Every
 * statement goes through driver.execute with no identifier and zero parameters.
 */
package app.database

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

enum class BookDatabaseSchema(
): SqlSchema<QueryResult.Value<Unit>> {
    CREATE_BOOK_TABLE {
        override fun create(
            driver: SqlDriver
        ): QueryResult.Value<Unit> {
            // The table statement tolerates an existing table, but the index statement has no such
            // guard, so this create expects the book_id index to be absent.
            driver.execute(null, table, 0)
            driver.execute(null, index, 0)
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            // Version 1 is the only version of this schema, so any oldVersion/newVersion pair is
            // accepted and the database is left unchanged.
            return QueryResult.Unit
        }

        // Matches the absence of migration steps: there is no earlier version to upgrade from.
        override val version = 1L

        private val table = """
        CREATE TABLE IF NOT EXISTS book (
            id INTEGER PRIMARY KEY,
            title TEXT NOT NULL,
            author TEXT NOT NULL,
            total_duration_seconds INTEGER NOT NULL,
            language TEXT NOT NULL,
            max_author_dod INTEGER
        )""".trimIndent()

        private val index = "CREATE INDEX book_id ON book(id)"

    },
    CREATE_SETTINGS_TABLES {
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Both tables are created before their indexes, because each CREATE INDEX needs its
            // table to exist.
            driver.execute(null, settingsTable, 0)
            driver.execute(null, statusTable, 0)
            driver.execute(null, settingsIndex, 0)
            driver.execute(null, statusIndex, 0)
            return QueryResult.Unit
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> {
            // Version callbacks are not supported by this schema
            if(callbacks.isNotEmpty()) {
                throw NullPointerException()
            }
            // Equal versions or a downgrade fall through and leave the database unchanged.
            if(oldVersion < newVersion ) {
                // Step k runs when oldVersion <= k < newVersion. For example, going from 3 to 6
                // runs steps 3, 4 and 5, which add last_opened_timestamp_seconds, book_type and
                // book_collection and backfill the collection. The settings table and
                // progress_fraction are skipped in that case.
                if(oldVersion <= 1 && newVersion > 1
                ) {
                    // Only bookSettings is created in this step; bookStatus is not created at any
                    // migration step.
                    driver.execute(null, settingsTable, 0)
                    driver.execute(null, settingsIndex, 0)
                }
                if(oldVersion <= 2 && newVersion > 2
                ) {
                    driver.execute(null, statusAddProgressColumn, 0)
                }
                if(oldVersion <= 3 && newVersion > 3
                ) {
                    driver.execute(null, statusAddTimeColumn, 0)
                }
                if(oldVersion <= 4 && newVersion > 4
                ) {
                    driver.execute(null, statusAddBookTypeColumn, 0)
                }
                if(oldVersion <= 5 && newVersion > 5
                ) {
                    // The column must be added before the backfill, which writes to it.
                    driver.execute(null, statusAddBookCollectionColumn, 0)
                    // Rows with a current section are marked MY_BOOKS, while rows whose
                    // current_section_id is null keep a null collection.
                    driver.execute(null, statusSetBookCollection, 0)
                }
            }
            return QueryResult.Unit
        }

        // Must be one more than the last migration boundary, since the final step only runs when
        // newVersion > 5.
        override val version: Long = 6

        private val settingsTable = """
        CREATE TABLE bookSettings (
            id TEXT NOT NULL PRIMARY KEY,
            playback_speed REAL
        )""".trimIndent()

        // A fresh database gets every column the migrations add, so creating at version 6 yields
        // the same bookStatus shape as migrating. Creation does not run the collection backfill.
        private val statusTable = """
        CREATE TABLE bookStatus (
            id TEXT NOT NULL PRIMARY KEY,
            download_status TEXT,
            current_section_id INTEGER,
            current_position_in_milliseconds INTEGER,
            -- Only populated if persisted when in reading mode.
            current_character_index INTEGER,
            progress_fraction REAL,
            last_opened_timestamp_seconds INTEGER,
            book_type TEXT,
            book_collection TEXT
        )""".trimIndent()

        private val settingsIndex = "CREATE INDEX bookSettings_id ON bookSettings(id)"

        private val statusIndex = "CREATE INDEX bookStatus_id ON bookStatus(id)"

        private val statusAddProgressColumn = """
            ALTER TABLE bookStatus ADD COLUMN progress_fraction REAL""".trimIndent()

        private val statusAddTimeColumn = """
            ALTER TABLE bookStatus ADD COLUMN last_opened_timestamp_seconds INTEGER""".trimIndent()

        private val statusAddBookTypeColumn = """
            ALTER TABLE bookStatus ADD COLUMN book_type TEXT""".trimIndent()

        private val statusAddBookCollectionColumn = """
            ALTER TABLE bookStatus ADD COLUMN book_collection TEXT""".trimIndent()

        private val statusSetBookCollection =
            "UPDATE bookStatus SET book_collection = 'MY_BOOKS' WHERE current_section_id IS NOT NULL"

    };

    /** The enum named as a schema is the librivox catalogue's book table. */
    companion object : SqlSchema<QueryResult.Value<Unit>> by CREATE_BOOK_TABLE
}
