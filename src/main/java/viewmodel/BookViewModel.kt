package viewmodel

import android.content.Context
import android.net.Uri
import app.androidauto.AndroidAutoBook
import app.androidauto.AndroidAutoState
import app.androidauto.AndroidAutoTab
import app.book2.BookProcessedMetadata
import app.bookdata.BookUrls
import app.fetch.idString
import bookmodels.BookId
import bookmodels.BookIdId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Android Auto view model of the media service: its scope and the application context, and
 * the browse tree's tabs (kind 15 of app/data/BookViewModel, out: its state flow, resourceUri).
 */
class BookViewModel(val scope: CoroutineScope, val context: Context) {
    /** The browse tree's tabs, empty until the data layer fills them (ActionHandler kind 11). */
    val androidAutoState = MutableStateFlow(AndroidAutoState(emptyList<AndroidAutoTab>()))

    fun resourceUri(resId: Int): Uri {
        val resources = context.resources
        return Uri.Builder()
            .scheme("android.resource")
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
    }

    /**
     * The books of [books] that the catalogue describes, as Auto's items: the id a book is opened
     * by, its title, author and cover (a catalogue book's artwork in the bucket, as the player's
     * media data gives it; a LibriVox book's came from the covers' content provider, which exists
     * nowhere). [isEnabled], the premium flag, is taken as kind 11 passes it: no code shows its use.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toSections(books: List<*>, metadata: Map<*, *>, isEnabled: Boolean): List<AndroidAutoBook> =
        books.filterIsInstance<BookId>().mapNotNull { book ->
            val details = (metadata[book] as BookProcessedMetadata?)?.metadata ?: return@mapNotNull null
            val cover = if (book is BookIdId) BookUrls.artworkUrl(book) else ""
            AndroidAutoBook(book.idString(), details.title, details.author, Uri.parse(cover))
        }
}
