/*
 * Opens category screens over the running activity's data layer, using a catalogue that the tests
 * write into the bucket. Fiction holds the Sea and Crime sub-categories and Nature holds Woods.
 * Book s2 is in both Sea and Crime, so choosing Crime narrows Fiction's two books to one. Each
 * test either composes the chip list itself through open, or drives the whole app from Home or
 * from a book link. Nodes are found by their visible text, and clicks climb to the nearest
 * clickable ancestor. books() keeps only the known titles, so headers and chips never affect the
 * comparisons.
 */
package app.books.screen

import app.player.ReaderViewModel as PlayerViewModel
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.bookdata.TestBucket
import app.navigation.AppNavigator
import app.ui.TestScreen
import app.viewmodel.AppViewModel
import bookmodels.BookIdId
import com.welnorio.activity.FabulyActivity
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import kotlinx.serialization.serializer
import com.welnorio.services.MediaTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A category's screen over the running app's data layer and a catalogue of the test's own. */
@RunWith(RobolectricTestRunner::class)
class CategoryScreenTest {
    /**
     * Each test creates its own screen, and tearDown closes whichever one was made.
     */
    private lateinit var screen: TestScreen

    @After
    fun tearDown() = screen.close()

    /**
     * These are the only texts books() counts.
     */
    private val titles = setOf("Sea One", "Sea Two", "Wood One")

    private fun putCatalogue() {
        // Fiction is flagged as a chip category with two sub-categories; Nature has one, which
        // gives Home its two rows.
        TestBucket.put("books_genres_hierarchy.json", """{"categories":[{"displayName":"Fiction","displayDescription":"Stories.","includeAsAChip":true,"subCategories":[""" +
            """{"subCategoryId":"sea","displayName":"Sea","displayDescription":"Ships."},{"subCategoryId":"crime","displayName":"Crime","displayDescription":"Who did it."}]},""" +
            """{"displayName":"Nature","displayDescription":"Woods.","subCategories":[{"subCategoryId":"woods","displayName":"Woods","displayDescription":"Trees."}]}]}""")
        // s1 and s2 fall under Fiction through sea, and w1 falls under Nature through woods; only
        // the Fiction books have scores.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Sea One","subCategoryIds":["sea"],"score":2},""" +
            """{"bookId":"s2","title":"Sea Two","subCategoryIds":["sea","crime"],"score":1},{"bookId":"w1","title":"Wood One","subCategoryIds":["woods"]}]}""")
        // Reading baseUrl makes sure the shared server is up before the activity reads its
        // catalogue URLs.
        TestBucket.baseUrl
    }

    @OptIn(ExperimentalSharedTransitionApi::class)
    private fun open(category: String, subCategory: String): CategoryViewModel {
        putCatalogue()
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        val app = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        // The test idles the main looper until the app's data layer exists and has a start tab.
        MediaTestKit.idleMainUntil("the data layer") { app._state.value?.dataLayer?.startTab?.value != null }
        val dataLayer = app._state.value!!.dataLayer
        // The first category must hold exactly 2 books: s1 through sea, and s2 through sea and
        // crime but counted once. That count shows the metadata and the hierarchy have been
        // joined.
        MediaTestKit.idleMainUntil("the catalogue's genres") {
            BookIdId("w1") in dataLayer.staticDataRepository.processedMetadata.value &&
                dataLayer.genresRepository.carouselState.value.categories.firstOrNull()?.bookIds?.size == 2
        }
        // An empty subCategory opens the whole category; a display name such as Crime opens that
        // sub-category.
        val viewModel = CategoryViewModel(category, subCategory, dataLayer)
        // chipList takes both a shared-transition scope and an animated-visibility scope, so it is
        // composed inside SharedTransitionLayout and AnimatedContent.
        screen.show { SharedTransitionLayout { AnimatedContent(Unit) { BookListScreenKt.chipList(null, viewModel, AppNavigator(rememberNavController(), PlayerViewModel(dataLayer)), PaddingValues(), this@SharedTransitionLayout, this) } } }
        return viewModel
    }

    /**
     * This throws NoSuchElementException when no node shows the text.
     */
    private fun node(text: String): SemanticsNode = screen.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * The walk goes from the text's node up through its parents to the first one with a click
     * action, because a label usually sits inside its clickable container.
     */
    private fun click(text: String) = generateSequence(node(text)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()

    private fun books() = screen.texts().filter { it in titles }.toSet()

    /** A category lists its books under its chips; a chip narrows them to its sub-category, and a second click widens them again. */
    @Test
    fun categoryListsItsBooksAndItsChipsNarrowThem() {
        open("Fiction", "")
        screen.waitFor("the category's books and chips") {
            books() == setOf("Sea One", "Sea Two") && screen.texts().containsAll(listOf("Fiction", "Stories.", "Sea", "Crime"))
        }
        // The first Crime click selects the chip and leaves only s2; the second click clears it.
        click("Crime")
        screen.waitFor("the sub-category's books") { books() == setOf("Sea Two") && "Who did it." in screen.texts() }
        click("Crime")
        screen.waitFor("the whole category again") { books() == setOf("Sea One", "Sea Two") && "Stories." in screen.texts() }
    }

    /** Opened at a sub-category (a book's sub-category chip), the screen shows that sub-category with its chip selected. */
    @Test
    fun aSubCategoryOpensWithItsChipSelected() {
        val viewModel = open("Fiction", "Crime")
        screen.waitFor("the sub-category") { books() == setOf("Sea Two") && "Who did it." in screen.texts() }
        // Selection is checked by the sub-category id, crime, even though the screen was opened
        // with the display name Crime.
        MediaTestKit.idleMainUntil("its chip selected") { viewModel.chipsSource.value.chips?.selectedChipId == "crime" }
    }

    /** A book's page shows its genres as chips; its sub-category's chip opens that sub-category's screen, listing its books. */
    @Test
    fun aBooksGenreChipOpensItsCategory() {
        putCatalogue()
        TestBucket.put("s2/metadata.json", """{"summary":"Two ships","numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // s2's metadata and book file let its page load; the summary "Two ships" marks the page as
        // shown.
        TestBucket.put("s2/s2.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("s2", "Sea Two", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        MediaTestKit.startMediaService()
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/s2")
        // The link names book s2, so the activity opens straight on that book's page.
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the book's genre chips") { "Two ships" in screen.texts() && screen.texts().containsAll(listOf("Fiction", "Sea", "Crime")) }
        click("Crime")
        screen.waitFor("the sub-category's screen") { "Who did it." in screen.texts() && books() == setOf("Sea Two") }
    }

    /** A book rated 6.5 of 10 shows the same rating (halved) in its category's list as on Home. */
    @Test
    fun aCategorysListShowsABooksRatingAsHomeDoes() {
        putCatalogue()
        // This metadata replaces putCatalogue's: s1 is rated 6.5 from 4 ratings. Halved, 6.5 is
        // 3.25, which shows as 3.3 (4).
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Sea One","subCategoryIds":["sea"],"averageRating":6.5,"numberOfRatings":4},""" +
            """{"bookId":"w1","title":"Wood One","subCategoryIds":["woods"]}]}""")
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { "Home" in screen.texts() }
        click("Home")
        screen.waitFor("Home's rating of the book") { screen.texts().any { it.startsWith("\u2605 ") } }
        // Only texts with the rating prefix are kept, and everything from the bullet onward is
        // cut, so only the rating and the count are compared.
        val ratings = { screen.texts().filter { it.startsWith("\u2605 ") }.map { it.substringBefore(" \u2022") } }
        // distinct() collapses repeats of the same rating shown across Home.
        assertEquals(listOf("\u2605 3.3 (4)"), ratings().distinct())
        // Fiction here is the Home row's title, whose click opens the category screen.
        click("Fiction")
        // The category's screen alone (Home's rows, Nature among them, gone).
        screen.waitFor("the category's list") { "Stories." in screen.texts() && "Nature" !in screen.texts() && books() == setOf("Sea One") }
        // With no distinct(), the category list must show the rating exactly once.
        assertEquals(listOf("\u2605 3.3 (4)"), ratings())
    }

    /** A home row's title opens its category's screen. */
    @Test
    fun aHomeRowsTitleOpensItsCategory() {
        putCatalogue()
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { "Home" in screen.texts() }
        click("Home")
        // Both row titles show that Home built a row for each category.
        screen.waitFor("the category rows") { screen.texts().containsAll(listOf("Fiction", "Nature")) }
        click("Fiction")
        screen.waitFor("the category's screen") { "Stories." in screen.texts() && books() == setOf("Sea One", "Sea Two") }
    }
}
