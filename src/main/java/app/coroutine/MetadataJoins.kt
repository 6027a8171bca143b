/*
 * Converts the catalogue's metadata between string keys and BookId keys. catalogueMapping joins
 * the mapping and creator flows into a triple with an empty map in the middle. MetadataByKey shows
 * the repository's BookId-keyed state flow as a String-keyed property and converts the keys on
 * every read and every write, so it holds no copy of its own.
 */
package app.coroutine

import app.account.BookMetadataMapping
import app.book2.BookProcessedMetadata
import app.book2.BookRepository
import bookmodels.BookId
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import cymeria.models.BookMetadata
import cymeria.models.CreatorMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

// The names that kind 14 of app/coroutine/ActionHandler.kt (the static-data repository's
// processed metadata from the catalogue) reads, and the catalogue mapping it takes.

/**
 * The catalogue's books by id (the library store's metadata mapping), as kind 14 takes them (the
 * mapping, the extra books, the creators by id: the creators file's, kind 17's). The extra books
 * have no source: empty.
 */
fun catalogueMapping(mapping: Flow<BookMetadataMapping>, creatorsById: Flow<Map<String, CreatorMetadata>>): Flow<Triple<BookMetadataMapping, Map<String, BookMetadata>, Map<String, CreatorMetadata>>> =
    combine(mapping, creatorsById) { books, creators -> Triple(books, emptyMap(), creators) }

/** A book's narrators' ids, the creators that kind 14 names. */
val BookMetadata.creatorIds: List<String> get() = narratorsIds

/**
 * The repository's processed metadata by the catalogue's ids, as kind 14 writes it: each id
 * becomes its BookId (a numeric one a LibriVox book's).
 */
class MetadataByKey(private val target: MutableStateFlow<HashMap<BookId, BookProcessedMetadata>>) {
    /**
     * Each get builds a new map; if two BookIds give the same id string, they fall into one key
     * and the later entry wins.
     */
    var value: Map<String, BookProcessedMetadata>
        get() = target.value.mapKeys { it.key.id.toString() }
        set(value) {
            // A key that parses as a Long becomes BookIdLibrivoxId and any other key becomes
            // BookIdId: "123" gives BookIdLibrivoxId(123), and "abc" gives BookIdId("abc"). The
            // whole map is replaced, not merged.
            target.value = value.mapKeysTo(HashMap()) { (key, _) -> key.toLongOrNull()?.let { BookIdLibrivoxId(it) } ?: BookIdId(key) }
        }
}

/**
 * Each read makes a new wrapper over the same flow, so a write through any wrapper lands in the
 * repository.
 */
val BookRepository.mutableMetadata: MetadataByKey get() = MetadataByKey(processedMetadata)
