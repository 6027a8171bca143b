/*
 * Checks that searching for an author through the search view model, with the default locale set
 * to France, lists the catalogue's matching book first and then that author's books from the
 * on-device LibriVox table, leaves out a book the region rule drops, and suggests the author. The
 * test seeds the book table with four rows and serves one catalogue entry from the test bucket. It
 * builds the search data layer with an analytics tracker that records every event, and idles the
 * main looper until the search index holds both sources. Each query is known to be handled when
 * its analytics event carries the search term, and only then is the UI state read.
 */
package search

import androidx.compose.runtime.snapshots.Snapshot
import app.account.AnalyticsTracker
import app.bookdata.TestBucket
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import bookmodels.LocalBookId
import com.welnorio.services.MediaTestKit.idleMainUntil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search view model over the device's LibriVox catalogue, in a region outside the US. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SearchViewModelTest {
    /**
     * The supervisor job keeps one failing child from cancelling the others. The IO dispatcher
     * runs the data layer's work off the main looper that the test idles. tearDown cancels the
     * scope, so no work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Captured when the test class is built, so that tearDown can put back the JVM default locale
     * that the test changes.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        scope.cancel()
        Locale.setDefault(locale)
    }

    @Test
    fun searchByAuthorFindsTheirBooksThatTheRegionAllows() {
        // A French locale puts the device outside the US. Row 3 has a death year of 1970, so the
        // region rule must keep it out of the results, while the rows with 1910 stay in.
        Locale.setDefault(Locale.FRANCE)
        // Set before the data layer is built, so that the LibriVox client it creates reads the
        // test bucket's address.
        System.setProperty("fabuly.librivoxUrl", TestBucket.baseUrl + "librivox/")
        val context = RuntimeEnvironment.getApplication()
        val (bookDao, driver) = runBlocking { DatabaseInitializer(LibrivoxDbInitializer(context)).openBookQueries() }
        // Destructuring a List takes its first four elements as component1 to component4, all
        // typed Any. This is why each value is cast when it is bound.
        for ((id, title, author, died) in listOf(
            listOf(1L, "Tom Sawyer", "Mark Twain", 1910L), listOf(2L, "Roughing It", "Mark Twain", 1910L),
            listOf(3L, "Later Tales", "Mark Twain", 1970L), listOf(4L, "Emma", "Jane Austen", 1817L),
        )) {
            // The four placeholders fill, in order, the id, title, author and death year. The 100
            // and 'English' are the same for every row. Bind indices count from 0.
            driver.execute(null, "INSERT INTO book VALUES (?, ?, ?, 100, 'English', ?)", 4) {
                bindLong(0, id as Long); bindString(1, title as String); bindString(2, author as String); bindLong(3, died as Long)
            }
        }
        // A single catalogue book by the same author. The assertions below expect it first, ahead
        // of the table's rows.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"t1","title":"The Prince and the Pauper","author":"Mark Twain"}]}""")
        val events = mutableListOf<Pair<String, Map<String, String>>>()
        // The tracker's lambda takes the parameter map first and the event name second. It stores
        // them as name to map, so the waits below look up "search_term" in the pair's second
        // element.
        val dataLayer = testSearchDataLayer(context, scope, bookDao, AnalyticsTracker { map, name -> events += name to map })
        val viewModel = SearchViewModel(dataLayer)
        // sendApplyNotifications publishes pending Compose snapshot writes, so each check reads
        // the index's current lists. Both lists must be filled before a query, or the query would
        // run over only one source.
        idleMainUntil("the region's books and the catalogue") {
            Snapshot.sendApplyNotifications()
            dataLayer.searchIndex.books.isNotEmpty() && dataLayer.searchIndex.searchableBooks.isNotEmpty()
        }

        viewModel.setSearchQuery("twain")
        // The analytics event shows that the query was handled. The results are awaited in a
        // separate wait after it.
        idleMainUntil("the results") { Snapshot.sendApplyNotifications(); events.any { it.second["search_term"] == "twain" } }
        // The catalogue's book, then the LibriVox books: outside the US only those whose authors
        // died by 1953; the author is suggested. Fuzzy matches of other books follow.
        idleMainUntil("the results") { Snapshot.sendApplyNotifications(); viewModel.uiState.value.bookResults.isNotEmpty() }
        val state = viewModel.uiState.value
        // Expected order: the catalogue book, then LibriVox ids 1 and 2. Only the first three
        // results are compared, because fuzzy matches may follow them.
        assertEquals(listOf("The Prince and the Pauper", "Tom Sawyer", "Roughing It"), state.bookResults.take(3).map { it.title })
        assertEquals(false, state.bookResults.any { it.title == "Later Tales" })
        // The second result is table row 1, so its id is the local LibriVox id rather than a
        // catalogue id.
        assertEquals(LocalBookId(1), state.bookResults[1].bookId)
        assertEquals(SearchMatch("Mark Twain", "Mark Twain", MatchType.AUTHOR), state.authorOrNarratorSuggestion)

        // An empty query lists nothing and suggests no author or narrator.
        val searches = events.size
        viewModel.setSearchQuery("")
        idleMainUntil("the empty query's results") { Snapshot.sendApplyNotifications(); events.drop(searches).any { it.second["search_term"] == "" } }
        // After the empty query's event, the results must be an empty list, not the earlier Twain
        // results.
        assertEquals(emptyList<SearchResult>(), viewModel.uiState.value.bookResults)
        assertEquals(SuggestionType.NONE, viewModel.uiState.value.authorOrNarratorSuggestion.suggestionType)
    }
}
