/*
 * Tests the data layer that testDataLayer builds, with bucket files put before it is built. In
 * turn: a saved book's metadata is fetched, and its progress is written to the status table and
 * logged to analytics; the catalogue file becomes processed metadata; and analytics cap their
 * event rate. Each test builds a fresh layer over the shared Main-dispatched scope. The scope and
 * the media service are torn down after every test.
 */
package app.fetch

import app.analytics.FirebaseAnalyticsHolder
import app.account.getInt
import app.book.ui.analytics
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.IntSetting
import app.book2.BookProcessedMetadata
import bookmodels.BookIdId
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import com.welnorio.services.MediaTestKit
import com.welnorio.services.MediaTestKit.idleMainUntil
import cymeria.models.BookMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DataLayerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * On the Main dispatcher, the layer's work runs on the main looper, which the tests drive
     * through idleMainUntil.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // The media service that the data layer's media controller connects to, as the manifest gives it.
    private val service = MediaTestKit.startMediaService()

    /** The data layer built from the application, as at start. */
    private fun dataLayer(): ReaderViewModel = testDataLayer(context, scope)

    @After
    fun stop() {
        // The scope is cancelled before the service is destroyed, so no collector launched in it
        // outlives the test.
        scope.cancel()
        service.onDestroy()
    }

    /**
     * The data layer built from the application, as at start: a library book's catalogue data
     * loads from the bucket, and its progress is saved and reported to analytics.
     */
    @Test
    fun dataLayerLoadsTheLibrarysBooksFromTheBucket() {
        TestBucket.put("home1/metadata.json", """{"summary":"Home book","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":3}""")
        val layer = dataLayer()
        // Building the layer records one visit in the preferences.
        assertEquals(1, layer.preferences.getInt(IntSetting.VISIT_COUNTER, 0))

        // The user opens a book of their library; the data layer's repositories fetch its data.
        kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.insertOrReplace("home1", null, null, null, 0.2, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        idleMainUntil("the book's metadata") { BookIdId("home1") in layer.staticDataRepository.bookMetadata.value }
        assertEquals(listOf(BookIdId("home1")), layer.staticDataRepository.libraryBooks.value)
        assertEquals("Home book", layer.staticDataRepository.bookMetadata.value[BookIdId("home1")]!!.summary)

        // The test passes BookProgress(3, 42_000) and ProgressData(40, 600). The assertions below
        // expect section 3, position 42,000 ms and fraction 0.4.
        runBlocking { layer.persistProgress(BookIdId("home1"), BookProgressWithAdditionalData(BookProgress(3, 42_000), ProgressData(40, 600)), false) }
        val status = kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("home1").executeAsOne()
        assertEquals(3L to 42_000L, status.current_section_id to status.current_position_in_milliseconds)
        // Compared within a tolerance, since 0.4 has no exact double representation.
        assertEquals(0.4, status.progress_fraction!!, 1e-9)
        val event = FirebaseAnalyticsHolder.get().a.events.last()
        // The progress update is the last event logged, and its fraction is sent as the string
        // 0.4.
        assertEquals("book_progress_update" to "0.4", event.name to event.params.getString("book_progress"))
    }

    /**
     * The catalogue's books become the static-data repository's processed metadata (title and
     * author; the catalogue's models give no narrators, so the list is empty).
     */
    @Test
    fun dataLayerMapsTheCataloguesBooks() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"k1","title":"Sea","author":"Ann"}]}""")
        val layer = dataLayer()
        // The mapping fills asynchronously after the catalogue loads, so it is awaited before the
        // assertion.
        idleMainUntil("the catalogue's mapping") { BookIdId("k1") in layer.staticDataRepository.processedMetadata.value }
        assertEquals(BookProcessedMetadata(BookMetadata(bookId = "k1", title = "Sea", author = "Ann"), emptyList()),
            layer.staticDataRepository.processedMetadata.value[BookIdId("k1")])
    }

    /** The data layer's analytics log at most 60 events within four seconds; the 61st throws. */
    @Test
    fun analyticsRefuseMoreThanSixtyEventsInFourSeconds() {
        val analytics = dataLayer().analytics
        val logged = FirebaseAnalyticsHolder.get().a.events
        // Counting from this size leaves out events logged while the layer was built.
        val before = logged.size
        // All 61 calls run at once, well inside four seconds, so the 61st throws and exactly 60
        // are logged.
        assertThrows(IllegalStateException::class.java) { repeat(61) { analytics.logEvent(emptyMap<String, String>(), "premium_user_sleep_timer_1") } }
        assertEquals(60, logged.size - before)
    }
}
