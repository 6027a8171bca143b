/*
 * Starts the launcher activity through Robolectric or the test screen and checks the app's start
 * from end to end. The checks cover the application class from the manifest, the Compose root, the
 * link resolver, the app view model's data layer and the screens the navigation routes show. Each
 * test starts the media service first, then the activity. The app view model loads the data layer
 * in the background, so tests wait on its loaded flag or on texts in the semantics tree before
 * they assert. Each test destroys or closes the activity at the end.
 */
package com.welnorio.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.getInt
import app.bookdata.TestBucket
import app.coroutine.IntSetting
import app.ui.TestScreen
import app.viewmodel.AppViewModel
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import com.welnorio.application.FabulyApplication
import com.welnorio.services.MediaTestKit
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's application, then the launcher activity with its Compose root. */
@RunWith(RobolectricTestRunner::class)
class FabulyActivityTest {
    @Test
    fun launcherIntentStartsTheActivityUnderTheApplication() {
        MediaTestKit.startMediaService()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        // setup takes the activity through create, start, resume and visible, so the content view
        // exists when it is read below.
        val controller = Robolectric.buildActivity(FabulyActivity::class.java, intent).setup()
        val activity = controller.get()
        // Idling the main looper runs the work the start posted, such as handling the launch
        // intent.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is FabulyApplication)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The content's first child is the Compose root that setContent placed there.
        assertTrue(content.getChildAt(0) is ComposeView)
        // The resolver is ready once the launch intent is handled.
        assertEquals(true, (activity.application as FabulyApplication).services.value.linkResolver.ready)
        // The app view model publishes the data layer that the application's DataLayerProvider
        // built (InitAppCoroutine kind 0, SuspendWork case 5); then the splash screen goes.
        val viewModel = activity.viewModel.value as AppViewModel
        // loaded turns true once the data layer is published; before that, the state's value can
        // be null.
        MediaTestKit.idleUntil { viewModel.loaded }
        val provider = viewModel.getApplication<FabulyApplication>().services.value.core.refreshCoordinator
        // assertSame checks for the same instance, so the view model holds the layer the
        // coordinator built and not one of its own.
        assertSame(viewModel._state.value!!.dataLayer, runBlocking { provider.awaitDataLayer() })
        // At least one visit is stored by now; the check does not pin the exact count.
        assertTrue(viewModel._state.value!!.dataLayer.preferences.getInt(IntSetting.VISIT_COUNTER, 0) >= 1)
        // Once billing has answered, the data layer names the start tab and the root shows the
        // main screen: onboarding (a first start's route) and the bottom bar's tabs. (Composed by the activity made anew over the same view
        // model, as after a configuration change: Robolectric's tests share one Compose main
        // dispatcher, which an earlier test can leave stopped for recompositions.)
        MediaTestKit.idleUntil { viewModel._state.value!!.dataLayer.startTab.value != null }
        // recreate builds a new activity over the retained view model, so the root is composed
        // afresh over a state that has already loaded.
        val view = controller.recreate().get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each text on the node that holds it, instead of merging it into
        // clickable parents.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Walks the tree level by level: each step takes all children of the previous level and
        // stops at an empty level, so texts come out breadth first.
        val texts = generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }.toList()
        // The expected order follows that walk: the onboarding button first, then the four tabs in
        // the bar's order.
        assertEquals(listOf("Continue", "Home", "Discover", "Search", "MyBooks"), texts)
        controller.pause().stop().destroy()
    }

    /** A link: a Singular link hands on the deep link it carries; another link is handed on as it is. */
    @Test
    fun linksReachTheLinkResolver() {
        MediaTestKit.startMediaService()
        val application = RuntimeEnvironment.getApplication()
        // The inner link is percent-encoded into the _dl parameter; the resolver must hand on the
        // decoded inner link.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.links.example/x?_dl=" + Uri.encode("https://example.org/books/b1")))
            .setClassName(application, FabulyActivity::class.java.name)
        val controller = Robolectric.buildActivity(FabulyActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val resolver = (application as FabulyApplication).services.value.linkResolver
        assertEquals("https://example.org/books/b1", resolver.link.value)
        // newIntent delivers a second link to the running activity, as when the app is opened
        // again from a link.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/books/b2")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.org/books/b2", resolver.link.value)
        // The app's start ends before its activity does, so that none of its work outlives the test.
        MediaTestKit.idleUntil { (controller.get().viewModel.value as AppViewModel).loaded }
        controller.pause().stop().destroy()
    }

    /** A book's link (a Singular link whose deep link's path is books/<id>) opens the book's page. */
    @Test
    fun bookLinkOpensTheBooksPage() {
        MediaTestKit.startMediaService()
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"l1","title":"Lantern","author":"Ann"}]}""")
        // Every star count is zero, so the page has a summary and no ratings.
        TestBucket.put("l1/metadata.json", """{"summary":"A light","numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // The book file holds a one-chapter AnnotatedBook under the book's id, written with
        // kotlinx serialization's serializer.
        TestBucket.put("l1/l1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("l1", "Lantern", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        // The deep link's path books/l1 names the book that should open.
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/l1")
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        // The test waits for both the title and the summary, because the title alone could come
        // from the metadata before the book's details load.
        screen.waitFor("the book's page") { "Lantern" in screen.texts() && "A light" in screen.texts() }
        screen.close()
    }

    /** The bottom bar navigates through the app's navigator: a tab clicked becomes the selected destination and shows. */
    @Test
    fun tabsNavigateThroughTheNavigator() {
        MediaTestKit.startMediaService()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val screen = TestScreen(FabulyActivity::class.java, intent)
        fun tab(name: String) = screen.clickable(name)
        screen.waitFor("the bottom bar") { tab("Search") != null }
        tab("Search")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Selection updates after the navigation runs, so the test waits instead of reading right
        // after the click.
        screen.waitFor("the Search tab selected") { tab("Search")!!.config.getOrNull(SemanticsProperties.Selected) == true }
        // Only Search is selected; the booleans follow the bar's tab order.
        assertEquals(listOf(false, false, true, false), listOf("Home", "Discover", "Search", "MyBooks").map { tab(it)!!.config.getOrNull(SemanticsProperties.Selected) })
        // The Search tab's destination shows: the search screen's field.
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        screen.close()
    }

    /** A tap on the selected tab opens it afresh (the bar's tap, FlagSetterAction kind 2): the search typed there is gone. */
    @Test
    fun tapOnTheSelectedTabOpensItAfresh() {
        MediaTestKit.startMediaService()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val screen = TestScreen(FabulyActivity::class.java, intent)
        fun tab(name: String) = screen.clickable(name)
        fun field() = screen.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        screen.waitFor("the bottom bar") { tab("Search") != null }
        tab("Search")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the search field") { field() != null }
        // SetText puts the query into the field as typing would.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lantern"))
        screen.waitFor("the query typed") { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Lantern" }
        // A second tap on the tab that is already selected.
        tab("Search")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // An empty field shows the destination was opened afresh rather than kept with its state.
        screen.waitFor("an empty search field") { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "" }
        assertEquals(true, tab("Search")!!.config.getOrNull(SemanticsProperties.Selected))
        screen.close()
    }

    /**
     * The graph's routes from the launcher: a book's link opens its page; its "See all reviews" opens
     * the reviews, its genre chip the category; the tabs open Discover, Search and My books.
     */
    @Test
    fun routesOpenTheirScreens() {
        MediaTestKit.startMediaService()
        // One category with a single subcategory, crime; the book below belongs to it, so the
        // category page lists that book.
        TestBucket.put("books_genres_hierarchy.json", """{"categories":[{"displayName":"Fiction","displayDescription":"Stories.","includeAsAChip":true,"subCategories":[""" +
            """{"subCategoryId":"crime","displayName":"Crime","displayDescription":"Who did it."}]}]}""")
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"r1","title":"Harbour","author":"Ann","subCategoryIds":["crime"]}]}""")
        // Four reviews, each a JSON object written as an escaped JSON string inside the array. For
        // it = 1 that gives the text Review 1, the user u1 and the name u1-name.
        val reviews = (1..4).joinToString(",") { "\"{\\\"ratingValue\\\":8,\\\"reviewText\\\":\\\"Review $it\\\",\\\"anonymizedUserId\\\":\\\"u$it\\\",\\\"displayName\\\":\\\"u$it-name\\\"}\"" }
        // The four-star count of 4 matches the four reviews.
        TestBucket.put("r1/metadata.json", """{"summary":"A quay","reviews":[$reviews],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":4,"numberOfFiveStars":0}""")
        TestBucket.put("r1/r1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("r1", "Harbour", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/r1")
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        fun click(text: String) = screen.clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The page is ready once the summary, the reviews link and the genre chip all show.
        screen.waitFor("the book's page") { screen.texts().containsAll(listOf("A quay", "See all reviews", "Crime")) }
        click("See all reviews")
        // See all reviews being gone shows the reviews screen has replaced the book's page.
        screen.waitFor("the reviews") { screen.texts().let { "Ratings and reviews" in it && "Review 1" in it && "See all reviews" !in it } }
        // The list (DispatchingLambda kind 15) holds the ratings header, then every review: its last item is the fourth.
        screen.nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        screen.waitFor("the last review") { "Review 4" in screen.texts() }
        // Back pops the reviews and returns to the book's page.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor("the book's page again") { "Ratings and reviews" !in screen.texts() && "Crime" in screen.texts() }
        click("Crime")
        // The category shows both its description and the book filed under crime.
        screen.waitFor("the category") { "Who did it." in screen.texts() && "Harbour" in screen.texts() }
        click("Discover")
        screen.waitFor("Discover") { "For you" in screen.texts() }
        click("Search")
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        click("MyBooks")
        // My books shows when both its Library and In progress texts are on screen.
        screen.waitFor("My books") { screen.texts().containsAll(listOf("Library", "In progress")) }
        screen.close()
    }

    /** The clickable node (a tab, a button) that holds the text [name]. */
    private fun TestScreen.clickable(name: String): SemanticsNode? = nodes()
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }
        ?.let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
}
