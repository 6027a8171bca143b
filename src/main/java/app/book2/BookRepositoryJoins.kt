/*
 * Bridges the catalogue source repository and the on-device book store to the names the
 * static-data repository calls. The source side is thin suspend wrappers over its fetches. The
 * file helpers keep each book at the path BookStorage.bookFilePath gives. load fills the in-memory
 * cache of decoded books under the store lock, and delete empties that cache under the cache's
 * monitor.
 */
package app.book2

import app.account.BookStorage
import app.bookdata.BookRepository as BookSourceRepository
import bookmodels.BookIdId
import cymeria.models.AnnotatedBook
import java.io.File
import java.io.IOException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.serializer

/** A book's description and reviews, under the names the repository and the book data use. */
typealias AdditionalBookMetadata = BookDescriptionAndReviews
typealias DescriptionAndReviews = BookDescriptionAndReviews

// The catalogue repository's members under the names this repository calls them by.
suspend fun BookSourceRepository.getLibrivoxBook(id: Long) = fetchBookJson(id)

suspend fun BookSourceRepository.fetchMetadata(id: BookIdId) = fetchBookMetadata(id)

/** The book's file from the bucket; a failed download throws, so the caller's catch reports it. */
suspend fun BookSourceRepository.downloadBook(id: BookIdId): ByteArray =
    downloadAnnotatedBook(id) ?: throw IOException("Downloading book ${id.id} failed")

// The book files of BookStorage: <storage>/books/<id>/<id>.bin, the bucket's annotated book.
fun BookStorage.exists(id: String): Boolean = File(BookStorage.bookFilePath(this, id)).exists()

fun BookStorage.delete(id: String) {
    // Deleting only the file would leave a decoded copy that load keeps returning. Removing the
    // cache entry makes the next load go to disk, which then gives null.
    File(BookStorage.bookFilePath(this, id)).delete()
    @Suppress("UNCHECKED_CAST")
    synchronized(cache) { (cache as MutableMap<String, Any>).remove(id) }
}

fun BookStorage.save(bytes: ByteArray, id: String) {
    val file = File(BookStorage.bookFilePath(this, id))
    // Creates the book's folder first, since writeBytes fails when the parent directory is
    // missing; an existing file is overwritten.
    file.parentFile?.mkdirs()
    file.writeBytes(bytes)
}

/** Decodes the stored file (ProtoBuf, as the bucket serves it), keeping decoded books in [BookStorage.cache]. */
suspend fun BookStorage.load(id: String): AnnotatedBook? = store.withLock {
    @Suppress("UNCHECKED_CAST")
    val cache = cache as MutableMap<String, AnnotatedBook>
    // A cached copy returns without touching the disk. Otherwise a missing file gives null, and a
    // decoded file is cached so the next load skips the read.
    cache[id] ?: try {
        val file = File(BookStorage.bookFilePath(this, id))
        if (!file.exists()) null
        else ar.a_2.b.a(serializer<AnnotatedBook>(), file.readBytes()).also { cache[id] = it }
    } catch (e: Exception) {
        // Any read or decode failure is logged and becomes null, so a corrupt file looks like a
        // missing one to callers. Nothing is cached for it, so the next load tries again.
        logging.Logger.error(this, "Reading book file $id: $e")
        null
    }
}

/** The plugin-generated serializer of [BookFullText], under the name the Java side reads it by. */
object BookFullTextSerializer : kotlinx.serialization.KSerializer<BookFullText> by BookFullText.serializer()

/** The data layer (app.fetch.ReaderViewModel) names this repository BookStaticDataRepository. */
typealias BookStaticDataRepository = BookRepository
