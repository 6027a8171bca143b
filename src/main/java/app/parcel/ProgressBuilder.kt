package app.parcel

import app.account.PlaybackCursor
import app.book2.BookStaticData
import cymeria.models.AnnotatedSection

/** The progress at a position of a book's section (app.account.PlaybackCursor), under the name the player calls. */
object ProgressBuilder {
    /**
     * Builds nothing itself: the arguments go in the same order to PlaybackCursor.create, whose
     * result is returned.
     */
    fun build(sectionIndex: Int, positionMs: Long, section: AnnotatedSection, data: BookStaticData) =
        PlaybackCursor.create(sectionIndex, positionMs, section, data)
}
