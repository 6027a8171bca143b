package app.book2

import app.book.BookStatusDao
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.DownloadStatus
import bookmodels.BookId
import bookmodels.BookIdId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The user's book lists that the book repository watches, read from the user database's
 * bookStatus table and read again whenever the table changes: the library (the MY_BOOKS shelf),
 * downloaded books, finished books (progress 1) and recent books (last opened first). The table has
 * no favourite flag, so [favoriteBooks] stays empty.
 */
class UserBookLists(private val queries: BookStatusDao, private val scope: CoroutineScope) {
    val libraryBooks = MutableStateFlow<List<BookId>>(emptyList())
    val downloadedBooks = MutableStateFlow<List<BookId>>(emptyList())
    val favoriteBooks = MutableStateFlow<List<BookId>>(emptyList())
    val finishedBooks = MutableStateFlow<List<BookId>>(emptyList())
    val recentBooks = MutableStateFlow<List<BookId>>(emptyList())

    private class Row(val id: BookId, val downloaded: Boolean, val progress: Double?, val opened: Long?, val shelf: BookCollection?)

    private val listener = Query.Listener { scope.launch(Dispatchers.IO) { reload() } }

    init {
        queries.driver.addListener("bookStatus", listener = listener)
        scope.launch(Dispatchers.IO) { reload() }
    }

    fun reload() {
        val adapter = queries.bookStatusAdapter
        val rows = queries.driver.executeQuery(
            null,
            "SELECT id, download_status, progress_fraction, last_opened_timestamp_seconds, book_type, book_collection FROM bookStatus",
            { cursor ->
                val rows = ArrayList<Row>()
                while (cursor.next().value) {
                    val id = cursor.getString(0)!!
                    val type = cursor.getString(4)?.let { adapter.bookTypeAdapter.decode(it) }
                    val bookId = if (type == BookType.LIBRIVOX) id.toLongOrNull()?.let { BookId.LibrivoxId(it) } else BookIdId(id)
                    bookId ?: continue
                    rows += Row(
                        bookId,
                        cursor.getLong(1)?.let { adapter.downloadStatusAdapter.decode(it) } == DownloadStatus.DOWNLOADED,
                        cursor.getDouble(2),
                        cursor.getLong(3),
                        cursor.getString(5)?.let { adapter.bookCollectionAdapter.decode(it) },
                    )
                }
                QueryResult.Value(rows)
            },
            0,
        ).value
        libraryBooks.value = rows.filter { it.shelf == BookCollection.MY_BOOKS }.map { it.id }
        downloadedBooks.value = rows.filter { it.downloaded }.map { it.id }
        finishedBooks.value = rows.filter { (it.progress ?: 0.0) >= 1.0 }.map { it.id }
        recentBooks.value = rows.filter { it.opened != null }.sortedByDescending { it.opened }.map { it.id }
    }
}
