package app.bookdata

import bookmodels.BookId
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

val creatorsMetadata = "creators_metadata".cloudFile
val bookstoreConfig = "bookstore_config".cloudFile
val booksMetadata = "books_metadata".cloudFile
val bookEmbeddings = "book_embeddings".cloudFile
val booksGenresHierarchy = "books_genres_hierarchy".cloudFile

/** Today's list is fetched from a file named after the date but always cached under the same local name. */
@OptIn(ExperimentalTime::class)
val featuredToday: CloudPath = run {
    // Evaluated once when the property is first initialised, so the date stays fixed for the rest
    // of the process.
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    // Month and day are zero-padded, e.g. 2 March of year 2025 gives "2025_03_02".
    val date = "${today.year}_${today.monthNumber.toString().padStart(2, '0')}_" +
        today.dayOfMonth.toString().padStart(2, '0')
    dataFile("featured_today/", date, "featured_today")
}

val librivoxMetadataPath = "librivox_metadata/"

internal val bucketApi: String get() = System.getProperty("fabuly.bucketUrl") ?: "https://storage.googleapis.com/example_bucket/"

val String.cloudFile: CloudPath get() = dataFile("", this, null)

/** Remote JSON URL and local binary cache path of a bucket file; [localName] overrides the cached file's name. */
fun dataFile(prefix: String, name: String, localName: String?): CloudPath {
    // Example: prefix "featured_today/", name "2025_03_02", local name "featured_today" gives
    // remote "featured_today/2025_03_02.json" and local "featured_today/featured_today.bin".
    return CloudPath(
        "$bucketApi$prefix$name.json",
        if (localName != null) "$prefix$localName.bin" else "$prefix$name.bin"
    )
}

fun audioUrl(bookId: BookId, index: Int, enhanced: Boolean): String {
    val id = bookId.id
    val suffix = if (enhanced) "_enhanced" else ""
    // Example: id "abc", index 3, enhanced gives "abc/abc_3_enhanced.m4a" under the bucket.
    return "$bucketApi$id/${id}_$index$suffix.m4a"
}

fun highResImageUrl(bookId: BookId): String {
    val id = bookId.id
    return "$bucketApi$id/${id}_high_res.webp"
}
