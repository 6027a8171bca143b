/*
 * Runs one of two single-row lookups by string id, chosen by the kind set in the constructor:
 * settings rows through a BookSettingsDatabase or status rows through a BookStatusDao. execute,
 * addListener and removeListener each branch on the same kind and cast others back to the type
 * that constructor stored, so kind and others must stay paired. Listeners register on the table
 * name, so any change to that table notifies them.
 */
package app.book

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.queries.QueriesBase

class BookQuery<out RowType : Any> : Query<RowType> {
    val kind: Int
    val others: QueriesBase
    val id: String

    /**
     * Kind 0 reads bookSettings, and others must be a BookSettingsDatabase.
     */
    constructor(
        others: BookSettingsDatabase,
        id: String,
        mapper: (SqlCursor) -> RowType,
    ) : super(mapper) {
        this.kind = 0
        this.others = others
        this.id = id
    }

    /**
     * Kind 1; any kind other than 0 takes the bookStatus branches below.
     */
    constructor(
        others: BookStatusDao,
        id: String,
        mapper: (SqlCursor) -> RowType,
    ) : super(mapper) {
        this.kind = 1
        this.id = id
        this.others = others
    }

    override fun removeListener(
        listener: Query.Listener,
    ) = when (kind) {
        0 -> (others as BookSettingsDatabase).driver.removeListener(
            "bookSettings",
            listener = listener,
        )
        else -> (others as BookStatusDao).driver.removeListener(
            "bookStatus",
            listener = listener,
        )
    }

    /**
     * The caller's mapper reads the cursor by position, so the column order in each SELECT must
     * match it.
     */
    override fun <R> execute(
        mapper: (SqlCursor) -> QueryResult<R>,
    ): QueryResult<R> = when (kind) {
        0 -> (others as BookSettingsDatabase).driver.executeQuery(
            identifier = -750712783,
            sql = "SELECT bookSettings.id, bookSettings.playback_speed FROM bookSettings WHERE id = ?",
            mapper = mapper,
            parameters = 1,
        ) {
            // The id is bound as the only parameter, filling the WHERE placeholder.
            bindString(0, id)
        }
        else -> (others as BookStatusDao).driver.executeQuery(
            identifier = 1574967823,
            sql = "SELECT bookStatus.id, bookStatus.download_status, bookStatus.current_section_id, bookStatus.current_position_in_milliseconds, bookStatus.current_character_index, bookStatus.progress_fraction, bookStatus.last_opened_timestamp_seconds, bookStatus.book_type, bookStatus.book_collection FROM bookStatus WHERE id = ?",
            mapper = mapper,
            parameters = 1,
        ) {
            bindString(0, id)
        }
    }

    override fun addListener(
        listener: Query.Listener,
    ) = when (kind) {
        0 -> (others as BookSettingsDatabase).driver.addListener(
            "bookSettings",
            listener = listener,
        )
        else -> (others as BookStatusDao).driver.addListener(
            "bookStatus",
            listener = listener,
        )
    }

    override fun toString(): String = when (kind) {
        0 -> "BookSettings.sq:bookSettingsById"
        else -> "BookStatus.sq:bookStatusById"
    }
}
