/*
 * Adds status writes and a lookup onto BookStatusDao and defines the bookSettings queries.
 * updateBookProgress writes through insertOrReplace with its arguments in the same order. Saving a
 * position therefore replaces the whole row, and a null characterIndex or progressFraction is
 * stored as null.
 */
package app.book

import app.cash.sqldelight.db.SqlCursor
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.statement.StatementResult

/** The status query for one id, built by the DAO that runs it. */
fun BookStatusDao.BookQuery(id: String, mapper: (SqlCursor) -> BookStatus): BookQuery<BookStatus> =
    BookQuery(this, id, mapper)

/** Writes a whole status row, under the names "add to My books" uses. */
fun BookStatusDao.insertOrReplace(
    id: String,
    currentSectionId: Long?,
    currentPositionInMilliseconds: Long?,
    currentCharacterIndex: Long?,
    progressFraction: Double?,
    lastOpenedTimestamp: Long?,
    source: BookType?,
    collection: BookCollection?,
): StatementResult = insertOrReplace(
    id, currentSectionId, currentPositionInMilliseconds, currentCharacterIndex,
    progressFraction, lastOpenedTimestamp, source, collection,
)

/** Saves the reading or listening position of a book (the whole row is replaced). */
fun BookStatusDao.updateBookProgress(
    id: String,
    sectionId: Long,
    positionInMilliseconds: Long,
    characterIndex: Long?,
    progressFraction: Double?,
    lastOpenedTimestampSeconds: Long,
    bookType: BookType,
    bookCollection: BookCollection,
): StatementResult = insertOrReplace(
    id, sectionId, positionInMilliseconds, characterIndex, progressFraction,
    lastOpenedTimestampSeconds, bookType, bookCollection,
)

/** The queries of the bookSettings table. */
class BookSettingsDatabase(driver: app.sqlite2.SqlDriver) : app.database.BaseQueries(driver) {

    // The query keeps the id and a mapper; the cast requires MergedLambda kind 23 to turn each row
    // into BookSettings.
    fun selectById(id: String): BookQuery<BookSettings> =
        BookQuery(this, id) { cursor -> lambdas.MergedLambda(23).invoke(cursor) as BookSettings }

    fun insertOrReplace(id: String, playbackSpeed: Double?): StatementResult {
        val result = driver.execute(
            null,
            "INSERT OR REPLACE INTO bookSettings(id, playback_speed) VALUES (?, ?)",
        ) {
            // Indices are zero-based: id fills the first placeholder, and playbackSpeed fills the
            // second.
            bindString(0, id)
            // A null playbackSpeed binds SQL NULL.
            bindDouble(1, playbackSpeed)
        }
        // Listeners are notified after the write so re-run queries read the new row. MergedLambda
        // kind 22 is cast to the form notifyQueries takes, which receives a (String) -> Unit.
        @Suppress("UNCHECKED_CAST")
        notifyQueries(lambdas.MergedLambda(22) as ((String) -> Unit) -> Unit)
        return result
    }
}
