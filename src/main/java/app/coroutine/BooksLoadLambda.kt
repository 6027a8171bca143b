/*
 * Reads the stored status for bookId, then writes a row for the same id through insertOrReplace,
 * with i choosing which values are written. The read finishes before the write, so the write can
 * carry the previous values forward.
 */
package app.coroutine

import app.book.BookStatus
import app.viewmodel.BookViewModel
import app.viewmodel.getDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type, so an instance can be launched as a coroutine block; the
 * scope argument is unused.
 */
class BooksLoadLambda(
    private val catServices: BookViewModel,
    private val bookId: String,
    private val i: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao1 = catServices.getDatabase()

        val query = dao1.selectById(bookId)
        // Null when no row matches bookId; every later read uses ?. so a missing row is allowed.
        val status: BookStatus? = query.executeAsOneOrNull()

        val dao2 = catServices.getDatabase()
        // Variant 0 adds the book to "my books" with defaults and the current time,
        // the other one stores the existing status unchanged.
        return if (i == 0) {
            // E.g. with no stored row the book is written at section 0, position 0 ms, character
            // 0, progress 0.0.
            val j = status?.currentSectionId ?: 0L
            val j2 = status?.currentPositionInMilliseconds ?: 0L
            val l = status?.currentCharacterIndex ?: 0L
            dao2.insertOrReplace(
                id = bookId,
                currentSectionId = j,
                currentPositionInMilliseconds = j2,
                currentCharacterIndex = l,
                progressFraction = status?.progressFraction ?: 0.0,
                lastOpenedTimestamp = sp.f_2.a.f().a,
                source = BookSource.FABULY,
                collection = BookCollection.MY_BOOKS
            )
        } else {
            // Here nulls pass through unchanged, so a book without a stored row is written with
            // null progress fields.
            dao2.insertOrReplace(
                id = bookId,
                currentSectionId = status?.currentSectionId,
                currentPositionInMilliseconds = status?.currentPositionInMilliseconds,
                currentCharacterIndex = status?.currentCharacterIndex,
                progressFraction = status?.progressFraction,
                lastOpenedTimestamp = status?.lastOpenedTimestampSeconds,
                source = BookSource.FABULY,
                collection = null
            )
        }
    }
}
