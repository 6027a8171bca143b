package app.coroutine

import app.book2.BookProcessedMetadata
import app.book2.BookRepository
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import cymeria.models.BookMetadata
import cymeria.models.BooksMetadata
import cymeria.models.CreatorMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import logging.DebugLog

// Kind 14 of the out-of-build app/coroutine/ActionHandler.kt (an R8 merge of collectors): the
// static-data repository's processed metadata from the catalogue, and the catalogue mapping it takes.

typealias MetadataInput = Triple<Map<String, BookMetadata>, Map<String, BookMetadata>, Map<String, CreatorMetadata>>

/**
 * The catalogue's books by id, as kind 14 takes them. The creators file holds social links only,
 * so the other two maps (extra books, creators by id) have no source: empty.
 */
fun catalogueMapping(source: app.bookdata.BookRepository): Flow<MetadataInput> =
    source.booksMetadataState.dataFlow.filterIsInstance<BooksMetadata>().map { books ->
        val mapping = books.booksMetadata.associateBy { it.bookId }
        Triple(mapping, emptyMap(), emptyMap())
    }

/**
 * Kind 14: each book of the mapping (entries of the second map win on a shared key) with its
 * narrators' names, those of its narrator ids that the creators map names; a numeric key is a
 * LibriVox book.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionHandler(repository: BookRepository, kind: Int): FlowCollector<MetadataInput> = FlowCollector { (mapping, books, creators) ->
    DebugLog.log(repository, "New repository mapping.")
    val processed = HashMap<bookmodels.BookId, BookProcessedMetadata>()
    for ((key, metadata) in mapping + books) {
        val names = metadata.narratorsIds.mapNotNull { creators[it]?.name?.ifEmpty { null } }
        processed[key.toLongOrNull()?.let { BookIdLibrivoxId(it) } ?: BookIdId(key)] = BookProcessedMetadata(metadata, names)
    }
    repository.processedMetadata.value = processed
}
