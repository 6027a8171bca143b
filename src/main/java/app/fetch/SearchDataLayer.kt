/*
 * Builds the search's data bundle from the app data layer and a Context, opening the LibriVox book
 * database along the way.
 */
package app.fetch

import android.content.Context
import app.book.ui.analytics
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.search.SearchIndex
import kotlinx.coroutines.runBlocking
import r8.RegionSettings

/**
 * The data layer's parts that the search reads (ReaderDataLayer), from the app's data layer: its
 * analytics, premium repository and books, the LibriVox catalogue's book table, the region and the
 * index over the catalogue.
 */
fun ReaderViewModel.searchDataLayer(context: Context): ReaderDataLayer {
    // runBlocking holds the calling thread until the database opens; only the first result is
    // kept.
    val (bookDao, _) = runBlocking { DatabaseInitializer(LibrivoxDbInitializer(context)).openBookQueries() }
    // One RegionSettings instance serves both the bundle and the search index, so both see the
    // same region.
    val regionSettings = RegionSettings(context)
    return ReaderDataLayer(
        analytics,
        ReaderDataLayer.Repositories(accountRepository),
        ReaderDataLayer.Library(staticDataRepository, bookDao),
        regionSettings,
        SearchIndex(regionSettings, staticDataRepository.source, searchManager),
    )
}
