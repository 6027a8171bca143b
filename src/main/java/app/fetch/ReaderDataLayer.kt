/*
 * Bundles in one object what the search needs from the data layer. Library forwards the static
 * book repository's flows and rekeys its cover URLs from BookId keys to the ids' values, so covers
 * can be looked up by a plain id.
 */
package app.fetch

import app.account.AnalyticsTracker
import app.book2.coverUrls
import app.database.BookQueries
import app.flow3.BookRepository
import app.search.SearchIndex
import bookmodels.LocalBookId
import kotlinx.coroutines.flow.map
import r8.RegionSettings

/**
 * The data layer's parts that the search reads (the whole data layer, ReaderViewModel in this
 * folder, is out of the build: README): analytics, the premium repository, the books, the region
 * and the search index.
 */
class ReaderDataLayer(
    val analytics: AnalyticsTracker,
    val repositories: Repositories,
    val library: Library,
    val regionSettings: RegionSettings,
    val searchIndex: SearchIndex,
) {
    /**
     * Wraps the one premium repository, so the search reaches it as repositories.bookRepository.
     */
    class Repositories(val bookRepository: BookRepository)

    /** The books' static data (app.book2's repository) and the LibriVox catalogue's book table. */
    class Library(val staticData: app.book2.BookRepository, val bookDao: BookQueries) {
        /**
         * These are getters, so each access reads the repository's current flow property.
         */
        val bookStates get() = staticData.readyBooks
        val bookUpdates get() = staticData.bookMetadata
        /**
         * The results' covers by the id's value (as the search's cover, TabContentLambda, looks
         * them up): a LibriVox book's from its feed, a catalogue book's the bucket's image, as its
         * page takes it.
         */
        val librivoxCoverUrlMapping get() = staticData.coverUrls.map { covers -> covers.mapKeys { it.key.id } }

        /** Asks for the cover of a LibriVox book that the search lists. */
        fun requestDetails(id: LocalBookId) = staticData.announceFullTextRequest(id)
    }
}
