/*
 * BookSettings constructor as a function value of id and playback speed.
 */
package app.book

public val BookSettingsConstructor: (
  id: String,
  playbackSpeed: Double?,
) -> BookSettings = ::BookSettings
