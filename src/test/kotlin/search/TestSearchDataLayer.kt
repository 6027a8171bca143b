/*
 * Builds a ReaderDataLayer for tests from the app's own repositories, so that the search view
 * model runs on the same wiring the app uses. One temporary directory backs the cache, book-file
 * checks, playback and the catalogue. A single TaggedHolder over the caller's scope serves the
 * network work. A second database opened from the LibriVox initializer supplies the book-status
 * queries for the user's book lists. One RegionSettings instance goes to both the data layer and
 * the search index, so both apply the same region.
 */
package search

import android.content.Context
import app.account.AnalyticsTracker
import app.account.BookFileCheck
import app.account.BookStorage
import app.account.ConfigRepository
import app.account.PlaybackDependencies
import app.account.ProfileLoader
import app.book2.UserBookLists
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.coroutine.TaggedHolder
import app.database.BookQueries
import app.fetch.ReaderDataLayer
import app.flow3.BookRepository
import app.search.SearchIndex
import app.search.SearchManager
import nh.ProfileObserver
import r8.MediaLibrary
import app.sources.ConnectivityProvider
import app.sources.LibrivoxClient
import cache.CacheDirectory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import java.nio.file.Files

/**
 * The search's part of the data layer over the catalogue that the test bucket serves, the
 * LibriVox book table [bookDao] and Play Billing's stand-in, as the app's data layer gives it.
 */
fun testSearchDataLayer(context: Context, scope: CoroutineScope, bookDao: BookQueries, analytics: AnalyticsTracker): ReaderDataLayer {
    // Only the database half is used here, for its bookStatusQueries. The caller's bookDao comes
    // from its own openBookQueries call.
    val (database, _) = runBlocking { DatabaseInitializer(LibrivoxDbInitializer(context)).openDatabase() }
    // A fresh temporary directory on every call, so that test runs share no stored book files.
    val storage = Files.createTempDirectory("books").toFile().path
    // This one holder is passed to the catalogue, playback and media library, so they share one
    // network owner tied to the caller's scope.
    val network = TaggedHolder(scope)
    val catalogue = app.bookdata.BookRepository(CacheDirectory(storage, 1), network, scope)
    val staticData = app.book2.BookRepository(
        ConnectivityProvider(context), catalogue,
        LibrivoxClient(TaggedHolder.catalogueClient()), BookFileCheck(BookStorage(storage), "", null, 1),
        UserBookLists(database.bookStatusQueries, scope), PlaybackDependencies(storage, network, scope), storage, scope,
    )
    // Play Billing's builder requires enablePendingPurchases before build. The purchase listener
    // ignores every update.
    val billing = BookRepository(context, BillingClient.newBuilder(context).setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build())
    // One instance, passed both to ReaderDataLayer and to SearchIndex.
    val regionSettings = r8.RegionSettings(context)
    return ReaderDataLayer(
        analytics,
        ReaderDataLayer.Repositories(BookRepository(ProfileLoader(null), ConfigRepository(), billing, scope)),
        ReaderDataLayer.Library(staticData, bookDao),
        regionSettings,
        SearchIndex(regionSettings, catalogue, SearchManager(MediaLibrary(network), ProfileObserver(ProfileLoader(null)))),
    )
}
