/*
 * Splits the My books list, keeping its order, into Android Auto lists by progress percent and by
 * download status.
 */
package app.lists

import app.account.BooksProgressData
import app.book.BookStatus
import app.bookdetail.inTab
import bookmodels.BookId
import app.bookdetail.BookStatus as Tab

/**
 * The sections of Android Auto's "My books" tab (ActionHandler kind 11): the user's books (the My
 * books shelf, in its order) by their progress in percent: some but not all, none yet, all of it;
 * and those that their status rows say are downloaded, as the My books screen's Downloaded tab.
 */
object AutoLists {
    /**
     * A book with no state counts as 0 percent. Example: 50 goes to continue listening, 0 to
     * wishlist and 100 to finished.
     */
    private fun percent(progress: BooksProgressData, book: BookId) = progress.bookStates[book]?.index ?: 0

    fun continueListening(progress: BooksProgressData) = progress.myBooks.filter { percent(progress, it) in 1..99 }

    /**
     * Negative values also land here, so every book falls into exactly one of the three progress
     * lists.
     */
    fun wishlist(progress: BooksProgressData) = progress.myBooks.filter { percent(progress, it) <= 0 }

    fun downloaded(progress: BooksProgressData, statuses: Map<*, *>) = progress.myBooks.filter { inTab(statuses[it] as BookStatus?, Tab.DOWNLOADED) }

    fun finished(progress: BooksProgressData) = progress.myBooks.filter { percent(progress, it) >= 100 }
}
