package app.fetch

import android.os.Looper
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsHolder
import app.account.getInt
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.IntSetting
import app.coroutine.LibrivoxDbInitializer
import app.flow3.BillingRepository
import bookmodels.BookIdId
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.welnorio.services.MediaTestKit
import compose.trace.DelegatingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class DataLayerTest {

    /**
     * The data layer built from the application, as at start: a library book's catalogue data
     * loads from the bucket, and its progress is saved and reported to analytics.
     */
    @Test
    fun dataLayerLoadsTheLibrarysBooksFromTheBucket() {
        TestBucket.put("home1/metadata.json", """{"summary":"Home book","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":3}""")
        val context = RuntimeEnvironment.getApplication()
        // The media service that the data layer's media controller connects to, as the manifest gives it.
        val service = MediaTestKit.startMediaService()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val billingClient = BillingClient.newBuilder(context).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        val layer = ReaderViewModel(
            context.filesDir.path,
            LibrivoxDbInitializer(context),
            DelegatingTask(context, scope, 29),
            AnalyticsTracker(FirebaseAnalyticsHolder.get()),
            BillingRepository(context, billingClient),
            scope,
        )
        assertEquals(1, layer.preferences.getInt(IntSetting.VISIT_COUNTER, 0))

        // The user opens a book of their library; the data layer's repositories fetch its data.
        layer.progressCoordinator.dao().insertOrReplace("home1", null, null, null, 0.2, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        val until = System.currentTimeMillis() + 20_000
        while (BookIdId("home1") !in layer.staticDataRepository.bookMetadata.value) {
            check(System.currentTimeMillis() < until) { "the book's metadata did not load" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(BookIdId("home1")), layer.staticDataRepository.libraryBooks.value)
        assertEquals("Home book", layer.staticDataRepository.bookMetadata.value[BookIdId("home1")]!!.summary)

        runBlocking { layer.persistProgress(BookIdId("home1"), BookProgressWithAdditionalData(BookProgress(3, 42_000), ProgressData(40, 600)), false) }
        val status = layer.progressCoordinator.dao().selectById("home1").executeAsOne()
        assertEquals(3L to 42_000L, status.current_section_id to status.current_position_in_milliseconds)
        assertEquals(0.4, status.progress_fraction!!, 1e-9)
        val event = FirebaseAnalyticsHolder.get().a.events.last()
        assertEquals("book_progress_update" to "0.4", event.name to event.params.getString("book_progress"))
        scope.cancel()
        service.onDestroy()
    }
}
