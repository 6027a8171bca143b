package app.book2

import app.book.ui.fileMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// What ActionHandler's recommendations kind reads of the repository.

/** The catalogue's books by id as text, each with its static data (the browse tree's too). */
val BookRepository.metadata get() = fileMap

/**
 * The first non-empty value of the mapped flow (MappingFlow's mode 1: the catalogue's books by id),
 * under the types ActionHandler's recommendations kind declares; the values are the books' static
 * data ([metadata]'s), which that kind only hands on to refreshRecommendations (catalog.BookRecord).
 */
@Suppress("UNCHECKED_CAST")
suspend fun MappingFlow.first(): Map<String, BookProcessedMetadata> = (this as Flow<Map<String, BookProcessedMetadata>>).first()
