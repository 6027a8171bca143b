package search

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
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.account.AnalyticsTracker
import app.bookdata.TestBucket
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.navigation.AppNavigator
import home.SearchTab
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Search tab's screen over the search view model, with the catalogue that the test serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SearchScreenTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Compose's own main dispatcher under Robolectric stays with the first test's looper, so this
    // composition runs on a recomposer and frame clock of its own.
    private val clock = BroadcastFrameClock()
    private val composeScope = CoroutineScope(Dispatchers.Main + clock)

    @After
    fun tearDown() {
        scope.cancel()
        composeScope.cancel()
    }

    @Test
    fun typingAnAuthorsNameShowsTheirBooks() {
        System.setProperty("fabuly.librivoxUrl", TestBucket.baseUrl + "librivox/")
        val context = RuntimeEnvironment.getApplication()
        val (bookDao, _) = runBlocking { DatabaseInitializer(LibrivoxDbInitializer(context)).openBookQueries() }
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"t1","title":"Persuasion","author":"Jane Austen"},""" +
            """{"bookId":"t2","title":"Emma","author":"Jane Austen"},{"bookId":"t3","title":"Walden","author":"Henry David Thoreau"}]}""")
        val viewModel = SearchViewModel(testSearchDataLayer(context, scope, bookDao, AnalyticsTracker { _, _ -> }))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val recomposer = Recomposer(composeScope.coroutineContext)
        composeScope.launch { recomposer.runRecomposeAndApplyChanges() }
        val view = ComposeView(activity)
        view.setParentCompositionContext(recomposer)
        activity.setContentView(view)
        view.setContent { AnimatedContent(Unit) { SearchTab(viewModel, PaddingValues(), AppNavigator(NavHostController(activity))) } }
        fun nodes(): List<SemanticsNode> {
            val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            return generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        }
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        fun waitFor(what: String, done: () -> Boolean) {
            val until = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < until) { "Timed out waiting for $what" }
                Snapshot.sendApplyNotifications()
                clock.sendFrame(System.nanoTime())
                // The expanded bar's results are measured on this layout pass.
                (view.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(10)
            }
        }
        waitFor("the catalogue") { viewModel.dataLayer.searchIndex.searchableBooks.size == 3 }
        waitFor("the search field") { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("austen"))
        waitFor("Jane Austen's books") { "Persuasion" in texts() }
        assertEquals(listOf("Persuasion", "Jane Austen", "Emma", "Jane Austen"),
            texts().filter { it in setOf("Persuasion", "Emma", "Walden", "Jane Austen", "Henry David Thoreau") })
    }
}
