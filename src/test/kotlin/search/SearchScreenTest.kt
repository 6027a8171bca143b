/*
 * Renders the dashboard's search tab against a search view model built from the test data layer,
 * with a three-book catalogue served from TestBucket. The test waits for the index to load and the
 * search field to appear, types an author's name through the field's semantics action, and then
 * checks which titles show and that a result's cover is loaded. The scope and the shown screen are
 * released after the test.
 */
package search

import app.player.ReaderViewModel as PlayerViewModel
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.bookdata.TestBucket
import app.fetch.searchDataLayer
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import app.ui.TestScreen
import app.ui.imageLoaded
import com.welnorio.services.MediaTestKit
import app.ui.dashboard.DashboardScreen
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Search tab's screen over the search view model, with the catalogue that the test serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SearchScreenTest {
    /**
     * On the IO dispatcher, the data layer's work runs on its own threads, not the main looper.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val screen = TestScreen()

    @After
    fun tearDown() {
        scope.cancel()
        screen.close()
    }

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Test
    fun typingAnAuthorsNameShowsTheirBooks() {
        // Set before the data layer is built, pointing the property at the bucket's librivox/
        // path.
        System.setProperty("fabuly.librivoxUrl", TestBucket.baseUrl + "librivox/")
        val context = RuntimeEnvironment.getApplication()
        // Two books share an author and the third does not, so the results must be filtered by
        // author.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"t1","title":"Persuasion","author":"Jane Austen"},""" +
            """{"bookId":"t2","title":"Emma","author":"Jane Austen"},{"bookId":"t3","title":"Walden","author":"Henry David Thoreau"}]}""")
        // Only t1 gets a cover, copied from b1's image under stubs/catalogue.
        TestBucket.put("t1/t1_high_res.webp", File("stubs/catalogue/b1/b1_high_res.webp").readBytes())
        MediaTestKit.startMediaService()
        // The search's part of the app's data layer, as the main screen gives it.
        val dataLayer = testDataLayer(context, scope)
        val viewModel = SearchViewModel(dataLayer.searchDataLayer(context))
        val player = PlayerViewModel(dataLayer)
        // DashboardScreen takes both a shared-transition scope and an animated-visibility scope,
        // so it is wrapped in SharedTransitionLayout inside AnimatedContent.
        screen.show { AnimatedContent(Unit) { SharedTransitionLayout { DashboardScreen(viewModel, PaddingValues(), AppNavigator(NavHostController(screen.activity), player), this, this@AnimatedContent) } } }
        // All three books must be indexed before typing, or the query would run on a partial
        // index.
        screen.waitFor("the catalogue") { viewModel.dataLayer.searchIndex.searchableBooks.size == 3 }
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        // Invokes the field's SetText action as typing would; the lower-case query is expected to
        // match the author.
        screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("austen"))
        screen.waitFor("Jane Austen's books") { "Persuasion" in screen.texts() }
        // Filtering keeps screen order, so the first two known titles must be Persuasion then
        // Emma.
        assertEquals(listOf("Persuasion", "Emma"),
            screen.texts().filter { it in setOf("Persuasion", "Emma", "Walden") }.take(2))
        // A result draws its cover: the image loader holds the catalogue book's bucket image.
        screen.waitFor("Persuasion's cover") { imageLoaded(context, "t1/t1_high_res.webp") }
    }
}
