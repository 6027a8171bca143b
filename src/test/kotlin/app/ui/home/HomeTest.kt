/*
 * Drives the home session view model over a test data layer and checks the state it publishes, not
 * the jobs behind it. Each test seeds the test bucket before the media service and the view model
 * start, because the view model's jobs read those files as soon as it is built. Each test then
 * polls the state until the fields it needs are filled and asserts on one snapshot of it. At the
 * end it cancels the scope and destroys the service so no work outlives the test.
 */
package app.ui.home

import app.bookdata.TestBucket
import app.bookdata.featuredToday
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.fetch.testDataLayer
import app.flow3.PremiumState
import app.ui.ModelRequest
import app.ui.SessionViewModel3
import bookmodels.BookIdId
import com.welnorio.services.MediaTestKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class HomeTest {

    /** The home view model's jobs fill its state: the featured book with its title, a book in progress, and the premium state (billing answers unpaid). */
    @Test
    fun homeStateHoldsTheFeaturedBookAndABookInProgress() {
        // Two books so the two paths can be told apart: h1 becomes the featured book and h2 the
        // book in progress.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"h1","title":"Harbour","author":"Ann"},{"bookId":"h2","title":"Woods","author":"Tom"}]}""")
        // The key is the featured source's own URL with the bucket's base removed, so the file
        // lands wherever that source points; its bookId names h1.
        TestBucket.put(featuredToday.cloudUrl.removePrefix(TestBucket.baseUrl), """{"date":"today","content":"A story.","bookId":"h1"}""")
        val service = MediaTestKit.startMediaService()
        // A supervisor job keeps one failing layer job from cancelling its siblings; the scope is
        // cancelled at the end so those jobs stop with the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope)
        // The index is loaded and h2's record written before the view model is built, so the view
        // model finds a book in progress on its first read.
        kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.insertOrReplace("h2", null, null, null, 0.4, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        val viewModel = SessionViewModel3(layer)

        // The test waits for all three jobs: the title from the featured book, the book states
        // from the progress index, and the premium state leaving loading. A check on any one alone
        // could read the state before the others land.
        MediaTestKit.idleUntil { (viewModel.state.value as ModelRequest).let { it.bookTitle.isNotEmpty() && it.cache.bookStates.isNotEmpty() && !it.sessionState.active.isLoading } }
        val state = viewModel.state.value as ModelRequest
        // The three values are compared as one list so a failure reports all of them together.
        assertEquals(listOf("h1", "Harbour", "A story."), listOf(state.selectedBookId, state.bookTitle, state.featuredText))
        assertEquals(listOf(BookIdId("h2")), state.cache.myBooks)
        // The stored fraction 0.4 reads back as index 40, so the index is the fraction times 100.
        assertEquals(40, state.cache.bookStates[BookIdId("h2")]!!.index)
        // Billing in the test answers unpaid, so once loading ends the active state is
        // NOT_PREMIUM.
        assertEquals(PremiumState.NOT_PREMIUM, state.sessionState.active)
        scope.cancel()
        service.onDestroy()
    }

    /** The bookstore config comes to Home through the library store's job: "Our Recommendations" is reshuffled by the UTC day, its first book kept (first visit); other rows keep their order. */
    @OptIn(kotlin.time.ExperimentalTime::class)
    @Test
    fun homeConfigReshufflesOurRecommendationsByTheDay() {
        // Seven ids in the recommendations row make a reshuffle unlikely to leave them in place by
        // chance; the second row's order must come through untouched.
        TestBucket.put("bookstore_config.json", """{"bookCarousels":[{"name":"our recommendations","bookIds":["r1","r2","r3","r4","r5","r6","r7"]},{"name":"New","bookIds":["n1","n2","n3"]}]}""")
        val service = MediaTestKit.startMediaService()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // No featured or metadata files are seeded here; only the config is awaited.
        val viewModel = SessionViewModel3(testDataLayer(RuntimeEnvironment.getApplication(), scope))

        MediaTestKit.idleUntil { (viewModel.state.value as ModelRequest).config.bookCarousels.isNotEmpty() }
        // The seed is the day of the year in UTC (for example 45 on the 14th of February), so the
        // expected order is only valid for that day.
        val day = kotlin.time.Clock.System.now().toLocalDateTime(TimeZone.UTC).dayOfYear
        val carousels = (viewModel.state.value as ModelRequest).config.bookCarousels
        // Random with the same seed shuffles the same list the same way, so r1 stays first and the
        // other six follow in the order of the day.
        assertEquals(listOf("r1") + listOf("r2", "r3", "r4", "r5", "r6", "r7").shuffled(Random(day)), carousels[0].bookIds)
        assertEquals(listOf("n1", "n2", "n3"), carousels[1].bookIds)
        scope.cancel()
        service.onDestroy()
    }
}
