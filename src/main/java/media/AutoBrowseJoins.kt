// Android Auto's browse tree as app/data/BookViewModel kind 15 builds it: its state, a book's card
// and the card's cover.
package media

import android.content.Context
import android.net.Uri
import app.bookdata.BookUrls
import app.ids.toBookId
import bookmodels.BookIdId

/**
 * Lets the browse tree name the Android Auto state and book card types directly.
 */
typealias BrowseState = app.androidauto.AndroidAutoState
typealias BookCard = app.androidauto.AndroidAutoBook

/**
 * Builds the cover address for an Android Auto browse item from a book's id string.
 */
object CoverArtLinks {
    /**
     * A book's cover for Auto: a catalogue book's artwork in the bucket, as the player's media data
     * gives it; a LibriVox book's came from the covers' content provider, which exists nowhere.
     */
    @Suppress("UNUSED_PARAMETER")
    fun coverUri(context: Context, id: String): Uri {
        // The id string is parsed into a book id; only a BookIdId has catalogue artwork, and every
        // other kind of id is parsed from an empty string.
        val book = id.toBookId()
        return Uri.parse(if (book is BookIdId) BookUrls.artworkUrl(book) else "")
    }
}
