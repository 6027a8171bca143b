/*
 * Immutable row of book metadata; max_author_dod is the only nullable field.
 */
package app.book

public data class Book(
  public val id: Long,
  public val title: String,
  public val author: String,
  public val total_duration_seconds: Long,
  public val language: String,
  public val max_author_dod: Long?,
)
