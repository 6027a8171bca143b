package cymeria.models

/** A point of a section's audio-to-text map (seconds, character index), under the name the book repository uses. */
typealias TimeMarker = AudioTextMapping
