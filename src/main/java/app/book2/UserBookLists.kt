package app.book2

import app.book.BookStatus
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

    /** Each book's status row (progress, download, shelf), keyed by its id: the library's tabs read it. */
    val statuses = MutableStateFlow<Map<BookId, BookStatus>>(emptyMap())

    /** Reloads run one at a time, in order, so an earlier read never overwrites a later one. */
    private val reloads = Dispatchers.IO.limitedParallelism(1)

    private val listener = Query.Listener { scope.launch(reloads) { reload() } }

    init {
        queries.driver.addListener("bookStatus", listener = listener)
        scope.launch(reloads) { reload() }
    }

    fun reload() {
        val adapter = queries.bookStatusAdapter
        val rows = queries.driver.executeQuery(
            null,
            "SELECT id, download_status, progress_fraction, last_opened_timestamp_seconds, book_type, book_collection, " +
                "current_section_id, current_position_in_milliseconds, current_character_index FROM bookStatus",
            { cursor ->
                val rows = LinkedHashMap<BookId, BookStatus>()
                while (cursor.next().value) {
                    val id = cursor.getString(0)!!
                    val type = cursor.getString(4)?.let { adapter.bookTypeAdapter.decode(it) }
                    val bookId = if (type == BookType.LIBRIVOX) id.toLongOrNull()?.let { BookId.LibrivoxId(it) } else BookIdId(id)
                    bookId ?: continue
                    rows[bookId] = BookStatus(
                        id,
                        cursor.getLong(1)?.let { adapter.downloadStatusAdapter.decode(it) },
                        cursor.getLong(6),
                        cursor.getLong(7),
                        cursor.getLong(8),
                        cursor.getDouble(2),
                        cursor.getLong(3),
                        type,
                        cursor.getString(5)?.let { adapter.bookCollectionAdapter.decode(it) },
                    )
                }
                QueryResult.Value(rows)
            },
            0,
        ).value
        libraryBooks.value = rows.filterValues { it.book_collection == BookCollection.MY_BOOKS }.keys.toList()
        downloadedBooks.value = rows.filterValues { it.download_status == DownloadStatus.DOWNLOADED }.keys.toList()
        finishedBooks.value = rows.filterValues { (it.progress_fraction ?: 0.0) >= 1.0 }.keys.toList()
        recentBooks.value = rows.filterValues { it.last_opened_timestamp_seconds != null }.entries
            .sortedByDescending { it.value.last_opened_timestamp_seconds }.map { it.key }
        statuses.value = rows
    }
}
