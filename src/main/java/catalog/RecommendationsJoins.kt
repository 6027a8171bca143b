// The recommendations coordinator's (app/data/BookViewModel kind 22) names for what the data layer
// gives it.
package catalog

import cymeria.models.BookMetadata

/** The coordinator's first slot: the catalogue's books (the data layer's static-data repository). */
typealias LibraryStore = app.book2.BookStaticDataRepository

/**
 * A catalogue book's timestamp, which refreshRecommendations maps each book to: the catalogue's
 * metadata has none, so there is none (RecommendationJob reads only the books).
 */
val BookMetadata.timestamp: Long? get() = null
