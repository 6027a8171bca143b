package app.bookdetail

import android.os.Looper
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsHolder
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.LibrivoxDbInitializer
import app.fetch.ReaderViewModel
import app.flow3.BillingRepository
import bookmodels.BookIdId
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.welnorio.services.MediaTestKit
import compose.trace.DelegatingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class MyBooksTest {

    private fun awaitState(viewModel: BookViewModel, what: String, done: (MyBooksState) -> Boolean): MyBooksState {
        val until = System.currentTimeMillis() + 20_000
        while (!done(viewModel.uiStateReader.value)) {
            check(System.currentTimeMillis() < until) { "the library did not show $what: ${viewModel.uiStateReader.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.uiStateReader.value
    }

    /** A book saved to My books shows under its status tab; a tab with none of them is empty. */
    @Test
    fun savedBookShowsUnderItsTabAndAnEmptyTabIsEmpty() {
        // The data layer's catalogue URLs are fixed on first read: at the test bucket.
        TestBucket.server
        val context = RuntimeEnvironment.getApplication()
        val service = MediaTestKit.startMediaService()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val billingClient = BillingClient.newBuilder(context).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        val layer = ReaderViewModel(
            context.filesDir.path, LibrivoxDbInitializer(context), DelegatingTask(context, scope, 29),
            AnalyticsTracker(FirebaseAnalyticsHolder.get()), BillingRepository(context, billingClient), scope,
        )
        val dao = layer.progressCoordinator.dao()
        dao.insertOrReplace("saved", 2, 10_000, null, 0.3, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        dao.insertOrReplace("other", null, null, null, null, null, BookType.FABULY, null)
        val viewModel = BookViewModel(layer)

        // The library opens on the in-progress tab.
        val inProgress = awaitState(viewModel, "the saved book") { it.myBooks.isNotEmpty() }
        assertEquals(listOf(BookIdId("saved")), inProgress.myBooks)
        assertEquals(BookStatus.IN_PROGRESS, inProgress.selectedTab)
        assertTrue(inProgress.hasNoBooksNotStarted)

        viewModel.setState(BookStatus.FINISHED)
        val finished = awaitState(viewModel, "the finished tab") { it.selectedTab == BookStatus.FINISHED }
        assertEquals(emptyList<Any>(), finished.myBooks)
        assertTrue(finished.likelyFinishedLoading)
        scope.cancel()
        service.onDestroy()
    }
}
