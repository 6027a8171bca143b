/*
 * Keeps the user's book lists and status map as state flows, rebuilt from the bookStatus table by
 * reload. A listener on that table queues a reload on a one-at-a-time dispatcher after every
 * change, and the constructor queues one at once, so the flows fill soon after creation and stay
 * current. The lateinit catalogue flows are plain holders; the class itself only writes progress,
 * through updateBookMetadataMapping.
 */
package app.book2

import app.book.BookRowMapper
import app.book.BookStatus
import app.book.BookStatusDao
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.DownloadStatus
import app.account.BookMetadataMapping
import bookmodels.BookEmbeddings
import bookmodels.BookId
import bookmodels.BookIdId
import cymeria.models.BookStoreConfig
import cymeria.models.FeaturedToday
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The user's book lists that the book repository watches, read from the user database's
 * bookStatus table and read again whenever the table changes: the library (the MY_BOOKS shelf),
 * downloaded books, finished books (progress 1) and recent books (last opened first). The table has
 * no favourite flag, so [favoriteBooks] stays empty.
 * It is also the data layer's library store (app.account.LibraryStore): the catalogue's state that
 * the store's five jobs (LibraryStoreTask kinds 0-4) keep, which the data layer sets, empty, first.
 */
class UserBookLists(private val queries: BookStatusDao, var scope: CoroutineScope) {
    /**
     * These are set from outside after construction. Reading any lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: app.bookdata.BookRepository
    lateinit var preferences: app.account.UserRepository
    /** The catalogue's books by id (the metadata mapping). */
    lateinit var progress: MutableStateFlow<BookMetadataMapping>
    /** The catalogue has loaded (the catalogue repository's initialized flag). */
    lateinit var isLoading: MutableStateFlow<Boolean>
    lateinit var storeConfig: MutableStateFlow<BookStoreConfig>
    lateinit var bookLists: MutableStateFlow<BookEmbeddings>
    lateinit var featured: MutableStateFlow<FeaturedToday>

    fun updateBookMetadataMapping(mapping: BookMetadataMapping) {
        progress.value = mapping
    }

    /**
     * Every list starts empty and is replaced whole on each reload. Except for recentBooks, each
     * keeps the table's row order.
     */
    val libraryBooks = MutableStateFlow<List<BookId>>(emptyList())
    val downloadedBooks = MutableStateFlow<List<BookId>>(emptyList())
    val favoriteBooks = MutableStateFlow<List<BookId>>(emptyList())
    val finishedBooks = MutableStateFlow<List<BookId>>(emptyList())
    val recentBooks = MutableStateFlow<List<BookId>>(emptyList())

    /** Each book's status row (progress, download, shelf), keyed by its id: the library's tabs read it. */
    val statuses = MutableStateFlow<Map<BookId, BookStatus>>(emptyMap())

    /** Reloads run one at a time, in order, so an earlier read never overwrites a later one. */
    private val reloads = Dispatchers.IO.limitedParallelism(1)

    /**
     * The change notification may come on any thread; it only queues a reload, so the writer that
     * changed the table is not held up by the query.
     */
    private val listener = Query.Listener { scope.launch(reloads) { reload() } }

    init {
        queries.driver.addListener("bookStatus", listener = listener)
        // The first load goes on the same dispatcher as later ones, so a change arriving during
        // construction cannot finish ahead of it.
        scope.launch(reloads) { reload() }
    }

    /**
     * Runs the query on the calling thread, which is why every call here is launched on IO.
     */
    fun reload() {
        val rows = queries.driver.executeQuery(
            null,
            "SELECT id, download_status, current_section_id, current_position_in_milliseconds, current_character_index, " +
                "progress_fraction, last_opened_timestamp_seconds, book_type, book_collection FROM bookStatus",
            { cursor ->
                val mapper = BookRowMapper(queries, 0)
                // Insertion order carries the cursor's row order into every list built from this
                // map. A later row with an id already seen replaces the value but keeps the
                // earlier place.
                val rows = LinkedHashMap<BookId, BookStatus>()
                while (cursor.next().value) {
                    val row = mapper(cursor)
                    // A LibriVox row's id must parse as a number: "1234" becomes LibrivoxId(1234),
                    // while "abc" gives null and the row is skipped. Rows of any other type keep
                    // their text as a BookIdId.
                    val bookId = if (row.book_type == BookType.LIBRIVOX) row.id.toLongOrNull()?.let { BookId.LibrivoxId(it) } else BookIdId(row.id)
                    bookId ?: continue
                    rows[bookId] = row
                }
                QueryResult.Value(rows)
            },
            0,
        ).value
        libraryBooks.value = rows.filterValues { it.book_collection == BookCollection.MY_BOOKS }.keys.toList()
        downloadedBooks.value = rows.filterValues { it.download_status == DownloadStatus.DOWNLOADED }.keys.toList()
        // A null progress counts as 0.0, so a book is finished only at 1.0 or more: 0.999 is not,
        // 1.0 is.
        finishedBooks.value = rows.filterValues { (it.progress_fraction ?: 0.0) >= 1.0 }.keys.toList()
        // Rows never opened, with a null timestamp, are left out; the rest go newest first, so
        // timestamps 300, 100, 200 come out as 300, 200, 100.
        recentBooks.value = rows.filterValues { it.last_opened_timestamp_seconds != null }.entries
            .sortedByDescending { it.value.last_opened_timestamp_seconds }.map { it.key }
        // Published after the lists, so a collector of statuses that reads the lists sees them
        // already built from the same rows.
        statuses.value = rows
    }
}
