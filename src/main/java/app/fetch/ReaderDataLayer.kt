package app.fetch

import app.account.AnalyticsTracker
import app.database.BookQueries
import app.flow3.BookRepository
import app.search.SearchIndex
import bookmodels.LocalBookId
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
    class Repositories(val bookRepository: BookRepository)

    /** The books' static data (app.book2's repository) and the LibriVox catalogue's book table. */
    class Library(val staticData: app.book2.BookRepository, val bookDao: BookQueries) {
        val bookStates get() = staticData.readyBooks
        val bookUpdates get() = staticData.bookMetadata
        val librivoxCoverUrlMapping get() = staticData.librivoxCoverUrls

        /** Asks for the cover of a LibriVox book that the search lists. */
        fun requestDetails(id: LocalBookId) = staticData.announceFullTextRequest(id)
    }
}
