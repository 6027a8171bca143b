package app.ui.home

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.bookdata.featuredToday
import app.ui.TestScreen
import app.viewmodel.AppViewModel
import bookmodels.BookIdId
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import org.junit.After
import org.junit.Test
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Home tab, from the activity's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var screen: TestScreen

    @After
    fun tearDown() = screen.close()

    /** The clickable node holding a text. */
    private fun clickable(text: String): SemanticsNode? = screen.nodes()
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }

    /** Home shows its top bar and a row per category of the genres repository; a book opens its page. */
    @Test
    fun homeShowsTheTopBarAndTheCategoryRows() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Harbour","author":"Ann Field","subCategoryIds":["sea"]}]}""")
        TestBucket.put("books_genres_hierarchy.json", """{"categories":[{"displayName":"Sea","displayDescription":"Ships.","subCategories":[{"subCategoryId":"sea","displayName":"Harbours","displayDescription":"Ports."}]}]}""")
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        val viewModel = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        MediaTestKit.idleMainUntil("the data layer") { viewModel._state.value?.dataLayer != null }
        val dataLayer = viewModel._state.value!!.dataLayer
        MediaTestKit.idleMainUntil("the catalogue's mapping") { BookIdId("s1") in dataLayer.staticDataRepository.processedMetadata.value }
        MediaTestKit.idleMainUntil("the catalogue's genres") { dataLayer.genresRepository.carouselState.value.categories.any { "s1" in it.bookIds } }
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the top bar's title and the category's row") { screen.texts().containsAll(listOf("Fabuly", "Sea", "Ann Field")) }
        clickable("Ann Field")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the book's page") { "Add to My books" in screen.texts() && "Sea" !in screen.texts() }
    }

    /** Home shows the featured book's card (featured_today's book, its title from the catalogue). */
    @Test
    fun homeShowsTheFeaturedBook() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"f1","title":"Lighthouse","author":"Ada Shore"}]}""")
        TestBucket.put(featuredToday.cloudUrl.removePrefix(TestBucket.baseUrl), """{"date":"today","content":"A story.","bookId":"f1"}""")
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the featured card") { screen.texts().containsAll(listOf("Featured Today", "Lighthouse", "Read", "Play")) }
    }

    /** The top bar's chip opens the settings screen. */
    @Test
    fun theTopBarChipOpensTheSettings() {
        TestBucket.baseUrl
        MediaTestKit.startMediaService()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The chip's label is the home state's, empty here.
        screen.waitFor("the top bar's chip") { clickable("") != null }
        clickable("")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the settings") { "Account" in screen.texts() && "Fabuly" !in screen.texts() }
    }
}
