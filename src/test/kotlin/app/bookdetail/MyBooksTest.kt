/*
 * Launches the full activity and waits for its AppViewModel to finish loading, then takes that
 * view model's data layer. The test writes two progress rows and checks how a BookViewModel sorts
 * them into status tabs. Only the row with progress in the MY_BOOKS collection is listed; the
 * other has null progress fields and no collection.
 */
package app.bookdetail

import android.content.Intent
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.viewmodel.AppViewModel
import bookmodels.BookIdId
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyBooksTest {

    /** A book saved to My books shows under its status tab; a tab with none of them is empty. */
    @Test
    fun savedBookShowsUnderItsTabAndAnEmptyTabIsEmpty() {
        // The data layer's catalogue URLs are fixed on first read: at the test bucket.
        TestBucket.server
        // The media service must be running before the activity is set up.
        MediaTestKit.startMediaService()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val activity = Robolectric.buildActivity(FabulyActivity::class.java, intent).setup().get()
        // The activity's view model is read as AppViewModel; its state carries a data layer once
        // loaded is true.
        val app = activity.viewModel.value as AppViewModel
        MediaTestKit.idleUntil { app.loaded }
        val layer = app._state.value!!.dataLayer
        val dao = kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }
        // This row has progress and the MY_BOOKS collection, so it is the one expected under the
        // in-progress tab.
        dao.insertOrReplace("saved", 2, 10_000, null, 0.3, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        // With null progress fields and no collection, this row is expected to stay out of
        // myBooks.
        dao.insertOrReplace("other", null, null, null, null, null, BookType.FABULY, null)
        val viewModel = BookViewModel(layer)

        // The library opens on the in-progress tab.
        MediaTestKit.idleUntil { viewModel.uiStateReader.value.myBooks.isNotEmpty() }
        val inProgress = viewModel.uiStateReader.value
        assertEquals(listOf(BookIdId("saved")), inProgress.myBooks)
        assertEquals(BookStatus.IN_PROGRESS, inProgress.selectedTab)
        assertTrue(inProgress.hasNoBooksNotStarted)

        // setState switches the selected tab; the state arrives asynchronously, hence the wait
        // that follows.
        viewModel.setState(BookStatus.FINISHED)
        MediaTestKit.idleUntil { viewModel.uiStateReader.value.selectedTab == BookStatus.FINISHED }
        // No book is finished, so the list is empty, and likelyFinishedLoading marks that empty
        // list as loaded.
        assertEquals(emptyList<Any>(), viewModel.uiStateReader.value.myBooks)
        assertTrue(viewModel.uiStateReader.value.likelyFinishedLoading)
    }
}
