/*
 * Reads and writes rows of the bookStatus table. selectById wraps a cursor mapper in a BookQuery,
 * and insertOrReplace writes a row and then notifies the bookStatus table. Both use
 * bookStatusAdapter to turn download status, book type and book collection to and from their
 * stored Long or String forms.
 */
package app.book

import app.coroutine.BookCollection
import app.coroutine.BookStatusAdapter
import app.coroutine.BookType
import app.database.BaseQueries
import app.sqlite2.SqlDriver
import app.statement.StatementResult

class BookStatusDao(driver: SqlDriver, val bookStatusAdapter: BookStatusAdapter) : BaseQueries(driver) {
    /**
     * The mapper reads columns by position, so columns 0 to 8 must come back in the same order as
     * the insert's column list. A null id throws through !!, while each other column stays null
     * when stored as NULL.
     */
    fun selectById(id: String): BookQuery<BookStatus> {
        return BookQuery(
            id,
            { cursor ->
                BookStatus(
                    cursor.getString(0)!!,
                    cursor.getLong(1)?.let { bookStatusAdapter.downloadStatusAdapter.decode(it) },
                    cursor.getLong(2),
                    cursor.getLong(3),
                    cursor.getLong(4),
                    cursor.getDouble(5),
                    cursor.getLong(6),
                    cursor.getString(7)?.let { bookStatusAdapter.bookTypeAdapter.decode(it) },
                    cursor.getString(8)?.let { bookStatusAdapter.bookCollectionAdapter.decode(it) },
                )
            },
        )
    }

    /**
     * Replaces the whole row for this id; download_status is carried over from an existing row,
     * and every other column is overwritten with the values bound below.
     */
    fun insertOrReplace(id: String, currentSectionId: Long?, currentPositionInMilliseconds: Long?, currentCharacterIndex: Long?, progressFraction: Double?, lastOpenedTimestampSeconds: Long?, bookType: BookType?, bookCollection: BookCollection?): StatementResult {
        // The subquery is evaluated before the old row is replaced, so its download_status
        // survives; with no existing row it yields NULL.
        val result = driver.execute(-1_843_718_511, """
            |INSERT OR REPLACE INTO bookStatus(id, download_status, current_section_id, current_position_in_milliseconds, current_character_index, progress_fraction, last_opened_timestamp_seconds, book_type, book_collection)
            |    VALUES(?, (SELECT download_status FROM bookStatus WHERE id = ?),?, ?, ?, ?, ?, ?, ?)
        """.trimMargin()) {
            bindString(0, id)
            // download_status (index 1) is looked up from the existing row with this id
            bindString(1, id)
            bindLong(2, currentSectionId)
            bindLong(3, currentPositionInMilliseconds)
            bindLong(4, currentCharacterIndex)
            bindDouble(5, progressFraction)
            bindLong(6, lastOpenedTimestampSeconds)
            bindString(7, bookType?.let { bookStatusAdapter.bookTypeAdapter.encode(it) })
            bindString(8, bookCollection?.let { bookStatusAdapter.bookCollectionAdapter.encode(it) })
        }
        // The notification is emitted only after execute returns, so anything watching bookStatus
        // hears of the change once the write has run.
        notifyQueries { emit ->
            emit("bookStatus")
        }
        return result
    }
}
