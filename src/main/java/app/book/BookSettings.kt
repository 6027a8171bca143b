/*
 * Settings row keyed by a string id; playback speed may be null.
 */
package app.book

public data class BookSettings(
  public val id: String,
  public val playback_speed: Double?,
)
