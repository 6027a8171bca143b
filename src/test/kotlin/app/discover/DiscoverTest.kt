/*
 * Builds the data layer and a DiscoverViewModel over it without an activity. One catalogue book is
 * served from the bucket and the same book is saved in My books. The test checks that the view
 * model's state joins the catalogue metadata with the saved status and its progress. The scope
 * runs on Main, so the test idles the main looper until the state fills, then cancels the scope
 * and destroys the service.
 */
package app.discover

import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.fetch.idString
import app.fetch.testDataLayer
import com.welnorio.services.MediaTestKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DiscoverTest {

    /** Discover's state holds the served catalogue's books, and the user's saved books with their progress. */
    @Test
    fun discoverShowsTheCataloguesBooks() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"k1","title":"Sea","author":"Ann"}]}""")
        val service = MediaTestKit.startMediaService()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope)
        kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.insertOrReplace("k1", null, null, null, 0.5, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        val viewModel = DiscoverViewModel(layer)

        // The three parts of the state fill separately, so the wait covers all of them before any
        // is read.
        MediaTestKit.idleMainUntil("the books and their data") {
            viewModel.readOnlyState.value.let { "k1" in it.bookStaticDataMapping && it.myBooks.isNotEmpty() && it.bookStates.isNotEmpty() }
        }
        val state = viewModel.readOnlyState.value
        assertEquals("Sea" to "Ann", state.bookStaticDataMapping["k1"]!!.let { it.metadata.title to it.metadata.author })
        assertEquals(listOf("k1"), state.myBooks.map { it.idString() })
        // The fraction 0.5 saved above comes back as 50 in the BookState's index.
        assertEquals(50, state.itemProgress.values.single().let { (it as app.account.BookState).index })
        scope.cancel()
        service.onDestroy()
    }
}
