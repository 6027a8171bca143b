package search

import app.player.ReaderViewModel as PlayerViewModel
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.account.AnalyticsTracker
import app.bookdata.TestBucket
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import app.ui.TestScreen
import com.welnorio.services.MediaTestKit
import home.SearchTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val screen = TestScreen()

    @After
    fun tearDown() {
        scope.cancel()
        screen.close()
    }

    @Test
    fun typingAnAuthorsNameShowsTheirBooks() {
        System.setProperty("fabuly.librivoxUrl", TestBucket.baseUrl + "librivox/")
        val context = RuntimeEnvironment.getApplication()
        val (bookDao, _) = runBlocking { DatabaseInitializer(LibrivoxDbInitializer(context)).openBookQueries() }
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"t1","title":"Persuasion","author":"Jane Austen"},""" +
            """{"bookId":"t2","title":"Emma","author":"Jane Austen"},{"bookId":"t3","title":"Walden","author":"Henry David Thoreau"}]}""")
        val viewModel = SearchViewModel(testSearchDataLayer(context, scope, bookDao, AnalyticsTracker { _, _ -> }))

        MediaTestKit.startMediaService()
        val player = PlayerViewModel(testDataLayer(context, scope))
        screen.show { AnimatedContent(Unit) { SearchTab(viewModel, PaddingValues(), AppNavigator(NavHostController(screen.activity), player)) } }
        screen.waitFor("the catalogue") { viewModel.dataLayer.searchIndex.searchableBooks.size == 3 }
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("austen"))
        screen.waitFor("Jane Austen's books") { "Persuasion" in screen.texts() }
        assertEquals(listOf("Persuasion", "Jane Austen", "Emma", "Jane Austen"),
            screen.texts().filter { it in setOf("Persuasion", "Emma", "Walden", "Jane Austen", "Henry David Thoreau") })
    }
}
