package app.covers

import bringintoview.loadCoverArtTask
import covers.CoverArtLoader
import kotlinx.coroutines.coroutineScope

/** The catalogue repository's LibriVox cover loader: the feed's cover art task (bringintoview/BookTasks). */
typealias LibrivoxCoverLoader = CoverArtLoader

/** The URL of the book's cover image, or null when the feed has none or cannot be read. */
suspend fun CoverArtLoader.loadCoverUrl(librivoxId: Long): String? =
    coroutineScope { loadCoverArtTask(this@loadCoverUrl, librivoxId.toString()).invoke(this) }
