/*
 * Declares the enums kept in the bookStatus table's columns and gives them extra names through
 * type aliases. It also groups their column adapters and exposes the row's snake_case columns as
 * read-only camel-case properties.
 */
package app.coroutine

import app.adapters.EnumAdapter

/** Where a book in the user's database comes from (the book_type column). */
enum class BookType { FABULY, LIBRIVOX }

/**
 * Aliases add no new type, so a BookSource, a BookOrigin and a Format are all BookType and mix
 * freely.
 */
typealias BookSource = BookType
typealias BookOrigin = BookType
typealias Format = BookType

/** The shelf a book is on (the book_collection column). */
enum class BookCollection { MY_BOOKS }

typealias BookShelf = BookCollection

/** The download_status column. */
enum class DownloadStatus { NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED }

/**
 * Category is DownloadStatus itself, with the same three constants.
 */
typealias Category = DownloadStatus

/** Column adapters of the bookStatus table, in column order. */
class BookStatusAdapter(
    val downloadStatusAdapter: EnumAdapter<DownloadStatus>,
    val bookTypeAdapter: EnumAdapter<BookType>,
    val bookCollectionAdapter: EnumAdapter<BookCollection>,
)

typealias Tab = BookStatusAdapter

/**
 * Another name for openLibrivoxDatabase; as a suspend function it can only be called from a
 * coroutine.
 */
suspend fun LibrivoxDbInitializer.initDb() = openLibrivoxDatabase()

// The bookStatus row under the camel-case names its readers use.
val app.book.BookStatus.currentSectionId: Long? get() = current_section_id
/**
 * Each property returns the column as stored, nulls included, with no conversion.
 */
val app.book.BookStatus.currentPositionInMilliseconds: Long? get() = current_position_in_milliseconds
val app.book.BookStatus.currentCharacterIndex: Long? get() = current_character_index
val app.book.BookStatus.progressFraction: Double? get() = progress_fraction
val app.book.BookStatus.lastOpenedTimestampSeconds: Long? get() = last_opened_timestamp_seconds
val app.book.BookStatus.bookType: BookType? get() = book_type
val app.book.BookStatus.bookCollection: BookCollection? get() = book_collection
val app.book.BookStatus.downloadStatus: DownloadStatus? get() = download_status
