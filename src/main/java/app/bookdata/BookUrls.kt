/*
 * Passes the data layer's URL calls straight to this package's image and audio URL builders.
 */
package app.bookdata

import bookmodels.BookIdId

/** A catalogue book's file URLs in the bucket, under the names the data layer calls them by. */
object BookUrls {
    fun artworkUrl(book: BookIdId): String = highResImageUrl(book)

    fun sectionUrl(book: BookIdId, index: Int, enhanced: Boolean): String = audioUrl(book, index, enhanced)
}
