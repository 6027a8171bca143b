/*
 * Snapshot of a book's reading and download state, keyed by string id. Every other field is
 * nullable, and the enum fields are built from stored names.
 */
package app.book

import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.DownloadStatus

public data class BookStatus(
  public val id: String,
  public val download_status: DownloadStatus?,
  public val current_section_id: Long?,
  public val current_position_in_milliseconds: Long?,
  public val current_character_index: Long?,
  public val progress_fraction: Double?,
  public val last_opened_timestamp_seconds: Long?,
  public val book_type: BookType?,
  public val book_collection: BookCollection?,
)
