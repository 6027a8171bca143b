package app.lists

import app.book.BookStatus
import app.coroutine.DownloadStatus
import bookmodels.BookId

/**
 * The sections of Android Auto's "My books" tab (ActionHandler kind 11): the user's books (the My
 * books shelf, in its order) by their status rows, as the My books screen's tabs tell them apart:
 * some progress but not all, none yet, downloaded, all of it.
 */
object AutoLists {
    private fun progress(statuses: Map<BookId, BookStatus>, book: BookId) = statuses[book]?.progress_fraction ?: 0.0

    fun continueListening(books: List<BookId>, statuses: Map<BookId, BookStatus>) =
        books.filter { progress(statuses, it) > 0.0 && progress(statuses, it) < 1.0 }

    fun wishlist(books: List<BookId>, statuses: Map<BookId, BookStatus>) = books.filter { progress(statuses, it) <= 0.0 }

    fun downloaded(books: List<BookId>, statuses: Map<BookId, BookStatus>) =
        books.filter { statuses[it]?.download_status == DownloadStatus.DOWNLOADED }

    fun finished(books: List<BookId>, statuses: Map<BookId, BookStatus>) = books.filter { progress(statuses, it) >= 1.0 }
}
