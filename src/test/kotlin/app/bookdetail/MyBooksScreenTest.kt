/*
 * Renders MyBooksScreen over a BookViewModel built on a test data layer. Beforehand, the test
 * writes the bucket's metadata and inserts one progress row in the MY_BOOKS collection. It waits
 * until the view model holds the book before composing. It then reads TestScreen's semantics nodes
 * to find tabs by their labels, checks the selected tab, clicks the finished tab and waits for its
 * empty state. The main-dispatcher scope and the screen are released after each test.
 */
package app.bookdetail

import app.player.ReaderViewModel as PlayerViewModel
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import app.ui.TestScreen
import com.welnorio.services.MediaTestKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The My books screen over the library's view model and the data layer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class MyBooksScreenTest {
    /**
     * The data layer's work runs on this scope, which tearDown cancels so nothing carries into
     * later tests.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val screen = TestScreen()

    @After
    fun tearDown() {
        scope.cancel()
        screen.close()
    }

    /** A book saved to My books shows under its tab; the finished tab, empty, shows its empty state. */
    @Test
    fun savedBookShowsUnderItsTabAndAnEmptyTabShowsItsEmptyState() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Walden","author":"Henry David Thoreau"}]}""")
        // The media service starts before the data layer is built and is destroyed at the end of
        // the test.
        val service = MediaTestKit.startMediaService()
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope)
        // The 0.3 in this row is the value the in-progress tab is checked to show as 30%.
        kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.insertOrReplace("s1", 2, 10_000, null, 0.3, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        val viewModel = BookViewModel(layer)
        // The test composes only once the view model has both the saved id and its static data, so
        // the first frame already has the book.
        MediaTestKit.idleUntil { viewModel.uiStateReader.value.let { it.myBooks.isNotEmpty() && "s1" in it.bookStaticDataMapping } }

        screen.show {
            AnimatedContent(Unit) {
                MyBooksScreen(paddingValues = PaddingValues(), navController = AppNavigator(NavHostController(screen.activity), PlayerViewModel(layer)),
                    viewModel = viewModel, sharedTransitionScope = null, animatedVisibilityScope = this)
            }
        }
        // A status tab: the node whose child holds its label.
        fun tab(label: String) = screen.nodes().first { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }

        screen.waitFor("the saved book and its progress under the in-progress tab") { "Walden" in screen.texts() && "30%" in screen.texts() }
        // The in-progress tab is selected on open, read from its Selected semantics property.
        assertEquals(true, tab("In progress").config.getOrNull(SemanticsProperties.Selected))

        // The tab's click action is invoked directly on its semantics node rather than through
        // touch input.
        tab("Finished").config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the finished tab's empty state") { "No books read yet." in screen.texts() }
        // The finished tab shows its homepage button and no longer lists the saved book.
        assertTrue("Go to homepage" in screen.texts() && "Walden" !in screen.texts())
        service.onDestroy()
    }
}
