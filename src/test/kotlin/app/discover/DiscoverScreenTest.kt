/*
 * Drives FabulyActivity under Robolectric through its Compose semantics tree. A test starts the
 * activity with the media service already running, finds a node by its exact text, and invokes the
 * click action of that node or its nearest clickable ancestor. After each step it waits for the
 * texts the screen should then show. The activity's database outlives a test, so each test undoes
 * the My books changes it makes, or clears them before it checks anything.
 */
package app.discover

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.ui.TestScreen
import app.ui.imageLoaded
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Discover tab, from the activity's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class DiscoverScreenTest {
    /**
     * Each test must assign this, through start() or itself, because tearDown closes it
     * unconditionally.
     */
    private lateinit var screen: TestScreen

    @After
    fun tearDown() = screen.close()

    private fun start() {
        // The bucket's stub server, which the catalogue's URLs point at once they are first read.
        TestBucket.baseUrl
        // The media service is started before the activity is built, so it is already running when
        // the activity comes up; the intent is a plain MAIN launch that names FabulyActivity by
        // class.
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
    }

    /** The clickable node holding a text. */
    private fun clickable(text: String): SemanticsNode? = screen.nodes()
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }

    /**
     * Throws if no node holds the text or no ancestor has OnClick, so callers wait for
     * clickable(text) first. The search takes the first node whose Text list has an exact match
     * and climbs parents to the first with a click action, so a label inside a row clicks the row.
     */
    private fun click(text: String) = clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Over the catalogue of stubs/catalogue (b1 and b2 at sea, b3 in the woods, as their embeddings
     * say): b1 put in My books from its page, Discover recommends the other two, the nearest first,
     * and not b1; taken out again, Discover asks for books.
     */
    @Test
    fun myBookBringsTheNearestCatalogueBooksFirst() {
        // Each file under stubs/catalogue is put in the bucket under its path relative to that
        // folder, so a file stubs/catalogue/x/y is served as x/y; this happens before the activity
        // starts.
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        MediaTestKit.startMediaService()
        // The book's URL is encoded and carried in the _dl parameter, so the activity starts on
        // b1's page rather than on a tab, as the next wait checks.
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        // Both the title and the button must be present, because click fails on a missing node.
        screen.waitFor("b1's page") { "The Lighthouse Keeper" in screen.texts() && clickable("Add to My books") != null }
        click("Add to My books")
        screen.waitFor("b1 in My books") { clickable("Remove from My books") != null }
        click("Discover")
        // Only the three titles are kept, in screen order. The check therefore requires b1 to be
        // absent and Red Harbour to come before A Walk in the Woods, matching b1's nearness to the
        // other sea book.
        screen.waitFor("the other books, the nearest first") {
            screen.texts().let { "For you" in it && it.filter { text -> text in listOf("The Lighthouse Keeper", "Red Harbour", "A Walk in the Woods") } == listOf("Red Harbour", "A Walk in the Woods") }
        }
        click("MyBooks")
        // Waiting for For you to disappear makes sure Discover has been replaced before All is
        // clicked.
        screen.waitFor("My books' tabs") { "For you" !in screen.texts() && clickable("All") != null }
        click("All")
        screen.waitFor("b1 under All") { clickable("The Lighthouse Keeper") != null }
        click("The Lighthouse Keeper")
        screen.waitFor("b1's page again") { clickable("Remove from My books") != null }
        click("Remove from My books")
        screen.waitFor("b1 out of My books") { clickable("Add to My books") != null }
        click("Discover")
        screen.waitFor("the empty message") { "Add books to get recommendations." in screen.texts() && "Red Harbour" !in screen.texts() }
    }

    /** A tap on a recommended book's cover, as on the rest of its item, opens the book's page. */
    @Test
    fun aTapOnARecommendedBooksCoverOpensItsPage() {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        start()
        // The activity's view model gives the test the data layer, so it can put b1 into My books
        // without going through a book page.
        val viewModel = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        // The data layer is read through nullable steps until the start tab exists; after that
        // wait, the non-null assertion below holds.
        MediaTestKit.idleMainUntil("the start tab") { viewModel._state.value?.dataLayer?.startTab?.value != null }
        val books = kotlinx.coroutines.runBlocking { viewModel._state.value!!.dataLayer.progressCoordinator.loadIndex() }
        // Only the id, type and collection are set; progress, last-opened time and position stay
        // null.
        books.insertOrReplace("b1", null, null, null, null, null, BookType.FABULY, BookCollection.MY_BOOKS)
        screen.waitFor("the bottom bar") { clickable("Discover") != null }
        click("Discover")
        // The wait also requires the cover image, so the touch lands on a drawn cover.
        screen.waitFor("b2 recommended, its cover drawn") { clickable("Red Harbour") != null && imageLoaded(screen.activity, "b2/b2_high_res.webp") }
        // The item's top left corner is its cover's.
        val cover = clickable("Red Harbour")!!.boundsInRoot.let { it.left + 8 to it.top + 8 }
        // Touches go to the content view's first child, which hosts the Compose tree, so
        // root-relative bounds serve as coordinates.
        val view = screen.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cover.first, cover.second, 0))
        // A down and an up at the same point, 50 ms apart, make a tap rather than a long press or
        // a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, cover.first, cover.second, 0))
        // For you gone, the title present and the add button showing mean b2's page has replaced
        // Discover.
        screen.waitFor("b2's page") { "For you" !in screen.texts() && "Red Harbour" in screen.texts() && clickable("Add to My books") != null }
        // b1 leaves My books again, since the database outlives the test and would otherwise
        // affect later tests.
        books.insertOrReplace("b1", null, null, null, null, null, BookType.FABULY, null)
    }

    /** With no books, Discover shows its empty message, whose button goes to Home. */
    @Test
    fun noBooksShowTheEmptyMessageWhoseButtonGoesHome() {
        start()
        // Books that an earlier test put in My books (the app's database outlives a test) leave it.
        val viewModel = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        MediaTestKit.idleMainUntil("the start tab") { viewModel._state.value?.dataLayer?.startTab?.value != null }
        val dataLayer = viewModel._state.value!!.dataLayer
        // Each My books status is written back with the same id, progress, time and type but a
        // null collection; the three position fields become null.
        fun leaveMyBooks() = dataLayer.staticDataRepository.store.statuses.value.values.filter { it.book_collection == BookCollection.MY_BOOKS }.forEach {
            kotlinx.coroutines.runBlocking { dataLayer.progressCoordinator.loadIndex() }.insertOrReplace(it.id, null, null, null, it.progress_fraction, it.last_opened_timestamp_seconds, it.book_type, null)
        }
        screen.waitFor("the bottom bar") { clickable("Discover") != null }
        click("Discover")
        // leaveMyBooks runs on every poll, so statuses that load after the first call are also
        // taken out before the message is checked.
        screen.waitFor("the empty message") { leaveMyBooks(); "Add books to get recommendations." in screen.texts() && "For you" in screen.texts() }
        click("Browse books")
        screen.waitFor("the Home tab selected, Discover gone") {
            // Home marked Selected and the message gone show that the button switched tabs.
            clickable("Home")!!.config.getOrNull(SemanticsProperties.Selected) == true && "Add books to get recommendations." !in screen.texts()
        }
    }
}
