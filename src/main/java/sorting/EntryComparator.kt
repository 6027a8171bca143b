/*
 * Orders catalogue entries by their metadata score, highest first; kind is ignored and keys play
 * no part.
 */
package sorting

import app.book2.BookStaticData

/**
 * The order of a book's "also by the author" (kind 12) and "also by the narrator" (kind 13) lists,
 * which exists nowhere: entries of the catalogue's books by id, best-scored first, as the catalogue
 * ranks its books elsewhere (app/account/BookOrderComparator's score kinds).
 */
class EntryComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Map.Entry<String, BookStaticData>> {
    /**
     * Putting b before a sorts in descending order: scores 3 and 7 put the entry scored 7 first,
     * and equal scores compare as 0.
     */
    override fun compare(a: Map.Entry<String, BookStaticData>, b: Map.Entry<String, BookStaticData>): Int =
        compareValues(b.value.processedMetadata.metadata.score, a.value.processedMetadata.metadata.score)
}
