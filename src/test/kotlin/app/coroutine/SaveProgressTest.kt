/*
 * Runs SaveProgressAction against a BookViewModel that is backed by the real user database, then
 * checks the row it saved and the analytics event it logged. The row is read back through the view
 * model's index queries right after invoke returns with the runBlocking scope, so the write must
 * be complete by then.
 */
package app.coroutine

import app.viewmodel.BookViewModel
import bookmodels.BookIdId
import bookmodels.BookProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SaveProgressTest {

    @Test
    fun progressIsSavedToMyBooks() = runBlocking {
        val events = ArrayList<String>()
        // The logger keeps only event names, so the final assertion can check exactly which events
        // were logged and how many.
        val viewModel = BookViewModel(LibrivoxDbInitializer(RuntimeEnvironment.getApplication()), app.account.AnalyticsLogger { _, name -> events.add(name) }, this)
        // Section 4 at 61,000 ms is what the assertions below expect to find in book b7's row.
        SaveProgressAction(BookIdId("b7"), viewModel, BookProgress(4, 61_000, null), 0.5, false).invoke(this)
        val status = viewModel.loadIndex().selectById("b7").executeAsOne()
        assertEquals(4L, status.current_section_id)
        assertEquals(61_000L, status.current_position_in_milliseconds)
        // The type and the collection are set by the save itself, since the action is given
        // neither.
        assertEquals(BookType.FABULY, status.book_type)
        assertEquals(BookCollection.MY_BOOKS, status.book_collection)
        // Exactly one event is logged for one save.
        assertEquals(listOf("book_progress_update"), events)
    }
}
