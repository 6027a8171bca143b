/*
 * Exposes toBookId as BookIdFactory.parse for callers that want an object to call through.
 */
package ids

import app.ids.toBookId

/** A book's id from the media id the browse tree gives it (a LibriVox number or a catalogue id). */
object BookIdFactory {
    fun parse(id: String) = id.toBookId()
}
