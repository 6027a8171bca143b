/*
 * Saves a book's progress through the DAO and, unless skipAnalytics is set, logs a
 * "book_progress_update" analytics event. invoke reads position, chapter and page from the
 * progress, branches on the kind of BookId, and writes the row with an origin matching that kind
 * and the MY_BOOKS shelf. The analytics event is sent only after the DAO write returns.
 */
package app.coroutine

import app.account.AnalyticsLogger
import bookmodels.BookId
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import bookmodels.BookProgress
import app.viewmodel.BookViewModel
import app.viewmodel.analytics
import app.viewmodel.dao
import kotlinx.coroutines.CoroutineScope
import app.book.updateBookProgress

class SaveProgressAction(private val bookId: BookId,
                         private val viewModel: BookViewModel,
                         private val progress: BookProgress,
                         private val bookProgress: Double?,
                         private val skipAnalytics: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val positionInMilliseconds = this.progress.positionInMilliseconds
        val chapter = this.progress.chapter
        val page = this.progress.page
        val bookId = this.bookId
        if (bookId is BookIdId) {
            val dao = this.viewModel.dao()
            val id = bookId.id
            // A null page stays null here and decides the analytics mode below.
            val pageValue = page?.toLong()
            dao.updateBookProgress(id, chapter.toLong(), positionInMilliseconds, pageValue, this.bookProgress, sp.f_2.a.f().a, BookOrigin.FABULY, BookShelf.MY_BOOKS)
            if (!this.skipAnalytics) {
                // A page means reading, so page 12 logs "READING" and a null page logs
                // "LISTENING"; a bookProgress of null is sent as the string "null".
                val mode = if (page != null) "READING" else "LISTENING"
                (this.viewModel.analytics as AnalyticsLogger).logEvent(mapOf("book_id" to bookId.id, "book_type" to "FABULY", "mode" to mode, "book_progress" to java.lang.String.valueOf(this.bookProgress)), "book_progress_update")
            }
        } else {
            // Only the two handled id kinds are accepted; any other BookId throws.
            if (bookId !is BookIdLibrivoxId) {
                throw NoWhenBranchMatchedException()
            }
            val dao = this.viewModel.dao()
            val pageValue = page?.toLong()
            // Librivox ids go to the DAO and to analytics as strings, always with mode
            // "LISTENING".
            dao.updateBookProgress(bookId.id.toString(), chapter.toLong(), positionInMilliseconds, pageValue, this.bookProgress, sp.f_2.a.f().a, BookOrigin.LIBRIVOX, BookShelf.MY_BOOKS)
            if (!this.skipAnalytics) {
                (this.viewModel.analytics as AnalyticsLogger).logEvent(mapOf("book_id" to bookId.id.toString(), "book_type" to "LIBRIVOX", "mode" to "LISTENING", "book_progress" to java.lang.String.valueOf(this.bookProgress)), "book_progress_update")
            }
        }
    }
}
