package app.discover

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import bookmodels.BookIdId
import app.ui.TestScreen
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Discover tab, from the activity's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class DiscoverScreenTest {
    private lateinit var screen: TestScreen

    @After
    fun tearDown() = screen.close()

    private fun start() {
        // The bucket's stub server, which the catalogue's URLs point at once they are first read.
        TestBucket.baseUrl
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
    }

    /** The clickable node holding a text. */
    private fun clickable(text: String): SemanticsNode? = screen.nodes()
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }

    private fun click(text: String) = clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** A book in My books shows as a card with its progress under "For you", and opens its page. */
    @Test
    fun myBookShowsAsACardAndOpensItsPage() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"e7","title":"Emma","author":"Jane Austen"}]}""")
        start()
        val viewModel = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        MediaTestKit.idleMainUntil("the start tab") { viewModel._state.value?.dataLayer?.startTab?.value != null }
        val dataLayer = viewModel._state.value!!.dataLayer
        MediaTestKit.idleMainUntil("the catalogue's mapping") { BookIdId("e7") in dataLayer.staticDataRepository.processedMetadata.value }
        kotlinx.coroutines.runBlocking { dataLayer.progressCoordinator.loadIndex() }
            .insertOrReplace("e7", null, null, null, 0.4, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        screen.waitFor("the bottom bar") { clickable("Discover") != null }
        click("Discover")
        screen.waitFor("the card with its title and progress under the top bar") {
            screen.texts().let { "For you" in it && "Emma" in it && it.any { text -> text.startsWith("40% ") } }
        }
        click("Emma")
        // The book's page: its My books button, and Discover's shelf gone.
        screen.waitFor("the book's page") { "Remove from My books" in screen.texts() && "For you" !in screen.texts() }
    }

    /** With no books, Discover shows its empty message, whose button goes to Home. */
    @Test
    fun noBooksShowTheEmptyMessageWhoseButtonGoesHome() {
        start()
        // Books that an earlier test put in My books (the app's database outlives a test) leave it.
        val viewModel = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        MediaTestKit.idleMainUntil("the start tab") { viewModel._state.value?.dataLayer?.startTab?.value != null }
        val dataLayer = viewModel._state.value!!.dataLayer
        fun leaveMyBooks() = dataLayer.staticDataRepository.store.statuses.value.values.filter { it.book_collection == BookCollection.MY_BOOKS }.forEach {
            kotlinx.coroutines.runBlocking { dataLayer.progressCoordinator.loadIndex() }.insertOrReplace(it.id, null, null, null, it.progress_fraction, it.last_opened_timestamp_seconds, it.book_type, null)
        }
        screen.waitFor("the bottom bar") { clickable("Discover") != null }
        click("Discover")
        screen.waitFor("the empty message") { leaveMyBooks(); "Add books to get recommendations." in screen.texts() && "For you" in screen.texts() }
        click("Browse books")
        screen.waitFor("the Home tab selected, Discover gone") {
            clickable("Home")!!.config.getOrNull(SemanticsProperties.Selected) == true && "Add books to get recommendations." !in screen.texts()
        }
    }
}
