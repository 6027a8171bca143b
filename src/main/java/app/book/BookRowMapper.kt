/*
 * Turns one bookStatus cursor row into a BookStatus, reading columns by position in the order of
 * BookQuery's bookStatus SELECT. Indexes 0 to 8 are id, download_status, current_section_id,
 * current_position_in_milliseconds, current_character_index, progress_fraction,
 * last_opened_timestamp_seconds, book_type and book_collection. Text columns that hold enum names
 * go through the matching adapter on queries.bookStatusAdapter. Numeric columns pass through as
 * read.
 */
package app.book

import app.cash.sqldelight.db.SqlCursor

/**
 * kind picks a branch, but both branches read the same nine columns the same way.
 */
class BookRowMapper(
    val queries: BookStatusDao,
    val kind: Int,
) : (SqlCursor) -> BookStatus {
    /**
     * A null enum column stays null, and any other stored name goes to findEnumByName on its
     * adapter. Numeric columns keep the cursor's nullable values, so a NULL progress_fraction
     * gives a null field.
     */
    override fun invoke(
        cursor: SqlCursor,
    ): BookStatus = when (kind) {
        // id is asserted non-null, so a row with a null id throws NullPointerException and no
        // status is built.
        0 -> BookStatus(
            id = cursor.getString(
                index = 0,
            )!!,
            download_status = cursor.getString(
                index = 1,
            )?.let(
                queries.bookStatusAdapter.downloadStatusAdapter::findEnumByName,
            ),
            current_section_id = cursor.getLong(
                index = 2,
            ),
            current_position_in_milliseconds = cursor.getLong(
                index = 3,
            ),
            current_character_index = cursor.getLong(
                index = 4,
            ),
            progress_fraction = cursor.getDouble(
                index = 5,
            ),
            last_opened_timestamp_seconds = cursor.getLong(
                index = 6,
            ),
            book_type = cursor.getString(
                index = 7,
            )?.let(
                queries.bookStatusAdapter.bookTypeAdapter::findEnumByName,
            ),
            book_collection = cursor.getString(
                index = 8,
            )?.let(
                queries.bookStatusAdapter.bookCollectionAdapter::findEnumByName,
            ),
        )
        else -> BookStatus(
            id = cursor.getString(
                index = 0,
            )!!,
            download_status = cursor.getString(
                index = 1,
            )?.let(
                queries.bookStatusAdapter.downloadStatusAdapter::findEnumByName,
            ),
            current_section_id = cursor.getLong(
                index = 2,
            ),
            current_position_in_milliseconds = cursor.getLong(
                index = 3,
            ),
            current_character_index = cursor.getLong(
                index = 4,
            ),
            progress_fraction = cursor.getDouble(
                index = 5,
            ),
            last_opened_timestamp_seconds = cursor.getLong(
                index = 6,
            ),
            book_type = cursor.getString(
                index = 7,
            )?.let(
                queries.bookStatusAdapter.bookTypeAdapter::findEnumByName,
            ),
            book_collection = cursor.getString(
                index = 8,
            )?.let(
                queries.bookStatusAdapter.bookCollectionAdapter::findEnumByName,
            ),
        )
    }
}
