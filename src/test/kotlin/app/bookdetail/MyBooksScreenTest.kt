package app.bookdetail

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import com.welnorio.services.MediaTestKit
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The My books screen over the library's view model and the data layer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class MyBooksScreenTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    // Compose's own main dispatcher under Robolectric stays with the first test's looper, so this
    // composition runs on a recomposer and frame clock of its own.
    private val clock = BroadcastFrameClock()
    private val composeScope = CoroutineScope(Dispatchers.Main + clock)

    @After
    fun tearDown() {
        scope.cancel()
        composeScope.cancel()
    }

    /** A book saved to My books shows under its tab; the finished tab, empty, shows its empty state. */
    @Test
    fun savedBookShowsUnderItsTabAndAnEmptyTabShowsItsEmptyState() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Walden","author":"Henry David Thoreau"}]}""")
        val service = MediaTestKit.startMediaService()
        // The manifest's provider that hands Compose resources the context, as Android starts it.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope)
        layer.progressCoordinator.dao().insertOrReplace("s1", 2, 10_000, null, 0.3, 1_700_000_000, BookType.FABULY, BookCollection.MY_BOOKS)
        val viewModel = BookViewModel(layer)
        MediaTestKit.idleUntil { viewModel.uiStateReader.value.let { it.myBooks.isNotEmpty() && "s1" in it.bookStaticDataMapping } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val recomposer = Recomposer(composeScope.coroutineContext)
        composeScope.launch { recomposer.runRecomposeAndApplyChanges() }
        val view = ComposeView(activity)
        view.setParentCompositionContext(recomposer)
        activity.setContentView(view)
        view.setContent {
            AnimatedContent(Unit) {
                MyBooksScreen(paddingValues = PaddingValues(), navController = AppNavigator(NavHostController(activity)),
                    viewModel = viewModel, sharedTransitionScope = null, animatedVisibilityScope = this)
            }
        }
        fun nodes(): List<SemanticsNode> {
            val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            return generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        }
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // A status tab: the node whose child holds its label.
        fun tab(label: String) = nodes().first { n -> n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
        fun waitFor(what: String, done: () -> Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < until) { "Timed out waiting for $what: ${texts()}" }
                Snapshot.sendApplyNotifications()
                clock.sendFrame(System.nanoTime())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(10)
            }
        }

        waitFor("the saved book under the in-progress tab") { "Walden" in texts() && "Henry David Thoreau" in texts() }
        assertEquals(true, tab("IN_PROGRESS").config.getOrNull(SemanticsProperties.Selected))

        tab("FINISHED").config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the finished tab's empty state") { "No books read yet." in texts() }
        assertTrue("Go to homepage" in texts() && "Walden" !in texts())
        service.onDestroy()
    }
}
