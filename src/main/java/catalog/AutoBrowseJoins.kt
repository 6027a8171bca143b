// The books and their catalogue records that app/data/BookViewModel kind 15 turns into Auto's cards.
package catalog

import app.book2.BookProcessedMetadata
import app.book2.BookStaticData
import app.fetch.idString
import bookmodels.BookId
import cymeria.models.BookMetadata

typealias BookItem = BookId
typealias BookRecord = BookStaticData

/**
 * Returns idString() unchanged under a shorter name.
 */
fun BookId.id(): String = idString()
val BookStaticData.entry get() = processedMetadata
val BookProcessedMetadata.book get() = metadata
/**
 * status reads the metadata's type field; there is no separate status.
 */
val BookMetadata.status get() = type
/**
 * subtitle is the author field itself.
 */
val BookMetadata.subtitle get() = author
