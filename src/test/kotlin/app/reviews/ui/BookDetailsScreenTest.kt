/*
 * Robolectric UI tests of the book details screen inside the main screen. Each test puts the
 * catalogue's book "Sea" in the test bucket, builds the data layer and waits until the layer has
 * mapped that book. Then `showFromSearch` types the title into the Search tab and clicks the
 * result. The tests then find text and clickable nodes in the semantics tree of the shared
 * `TestScreen`. They check the page's texts, its My books action against the progress index and
 * library list, the Back action, and the cover, rating and progress. Narrators and ratings are set
 * by hand into the repository's processed metadata once the book is shown.
 */
package app.reviews.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.book2.BookProcessedMetadata
import app.bookdata.TestBucket
import app.coroutine.BookCollection
import app.fetch.ReaderViewModel
import app.fetch.testDataLayer
import app.navigation.Tab
import app.ui.TestScreen
import app.ui.imageLoaded
import bookmodels.BookIdId
import com.welnorio.services.MediaTestKit
import bookmodels.BookProgress
import bookmodels.BookProgressWithAdditionalData
import bookmodels.ProgressData
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import cymeria.models.BookMetadata
import home.MainScreen
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.serializer
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The book details screen at its route in the main screen's graph, opened from a search result, over the data layer. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the page is a lazy list, whose items below the header are composed only while they show.
@Config(application = android.app.Application::class, sdk = [35], qualifiers = "h1200dp")
class BookDetailsScreenTest {
    /**
     * Launched work from the data layer runs on the IO dispatcher; `tearDown` cancels it after
     * each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One screen per test, shown by `showFromSearch` and closed in `tearDown`.
     */
    private val screen = TestScreen()

    init {
        // The header's Play icon is a Compose resource, read through the app's context provider.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun tearDown() {
        scope.cancel()
        screen.close()
    }

    /** The data layer as the app builds it, once the catalogue's books are in. */
    private fun dataLayer(): ReaderViewModel {
        // The media service starts before the layer that connects to it is built.
        MediaTestKit.startMediaService()
        // The catalogue lists only "Sea" with id s1, so a search for its title finds just this
        // book.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Sea","author":"Ann"}]}""")
        // Each layer gets its own temporary books directory.
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope, Files.createTempDirectory("books").toFile().path)
        // Only once the catalogue's mapping holds s1 can the search find the book.
        MediaTestKit.idleUntil { BookIdId("s1") in layer.staticDataRepository.processedMetadata.value }
        return layer
    }

    /**
     * The main screen on the Search tab; the book found by its title opens its details at the
     * book's route, with the view models that the route builds.
     */
    private fun showFromSearch(layer: ReaderViewModel, title: String) {
        // The main screen opens on the Search tab.
        screen.show { MainScreen.content(layer, null, Tab.Search, "") }
        // The search field is the only node found by its set-text action.
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(title))
        screen.waitFor("the search result") { title in screen.texts() }
        click(title)
    }

    /** Clicks the clickable node that holds [text]. */
    private fun click(text: String) =
        screen.nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && text in node.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** A catalogue book's details page: title, author, narrators, duration, description and chapters. */
    @Test
    fun bookDetailsAreShown() {
        TestBucket.put("s1/metadata.json", """{"summary":"A voyage","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // The book has one section, "Chapter 1", which the page lists as its chapter.
        TestBucket.put("s1/s1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("s1", "Sea", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        val layer = dataLayer()
        showFromSearch(layer, "Sea")
        screen.waitFor("the book's description and chapters") { "Chapter 1" in screen.texts() && "A voyage" in screen.texts() }
        // The catalogue's creators file names no narrators, so the book's metadata with them is
        // then set by hand (as BookDetailsTest does).
        layer.staticDataRepository.processedMetadata.value = hashMapOf(BookIdId("s1") to
            BookProcessedMetadata(BookMetadata(title = "Sea", author = "Ann", durationInSeconds = 5400, narratorsIds = listOf("n1")), listOf("Nia")))
        // A duration of 5400 seconds is 90 minutes, shown as "1 h 30 min".
        val shown = listOf("Sea", "Ann", "Narrated by Nia", "1 h 30 min", "A voyage", "Chapter 1")
        screen.waitFor("the narrators") { "Narrated by Nia" in screen.texts() }
        // Compares sets, so every expected text must show while other texts on the page are
        // allowed.
        assertEquals(shown.toSet(), screen.texts().filter { it in shown }.toSet())
    }

    /** The details page's action puts the book in My books, and then takes it out again. */
    @Test
    fun bookIsAddedToAndRemovedFromMyBooks() {
        val layer = dataLayer()
        showFromSearch(layer, "Sea")
        screen.waitFor("the add button") { "Add to My books" in screen.texts() }
        click("Add to My books")
        screen.waitFor("the book in My books") { "Remove from My books" in screen.texts() }
        // The book's progress row holds My books as its collection once the add action has run.
        assertEquals(BookCollection.MY_BOOKS, kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("s1").executeAsOne().book_collection)
        assertEquals(listOf(BookIdId("s1")), layer.staticDataRepository.libraryBooks.value)
        click("Remove from My books")
        screen.waitFor("the book out of My books") { "Add to My books" in screen.texts() }
        // After removal the row is still there, with no collection.
        assertEquals(null, kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("s1").executeAsOne().book_collection)
        assertEquals(emptyList<BookIdId>(), layer.staticDataRepository.libraryBooks.value)
    }

    /** The page's Back goes back to the screen that opened the book. */
    @Test
    fun backReturnsToSearch() {
        val layer = dataLayer()
        showFromSearch(layer, "Sea")
        // Reevaluated on every call, so it tells whether the search screen is showing at that
        // moment.
        val searchField = { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The search field's absence shows that the details page has replaced the search screen.
        screen.waitFor("the book's page alone") { "Add to My books" in screen.texts() && !searchField() }
        // The Back node is a clickable whose child has "Back" as one of its content descriptions.
        screen.nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Back counts only once the search field is shown again and the details page's action text
        // is gone.
        screen.waitFor("the search screen alone") { searchField() && "Add to My books" !in screen.texts() }
    }

    /**
     * A catalogue book with a rating, whose listening position the data layer saved: its details
     * page shows its cover (the bucket's image, loaded), its rating and the user's progress.
     */
    @Test
    fun coverRatingAndProgressAreShown() {
        // Twelve five-star ratings match the 12 ratings set in the metadata below.
        TestBucket.put("s1/metadata.json", """{"summary":"A voyage","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":12}""")
        TestBucket.put("s1/s1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("s1", "Sea", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        // The cover's bytes come from a file in the stubs folder and are stored under the book's
        // high-resolution image key.
        TestBucket.put("s1/s1_high_res.webp", File("stubs/catalogue/b1/b1_high_res.webp").readBytes())
        val layer = dataLayer()
        // The progress is saved before the screen shows, so the page reads it on its first load.
        runBlocking { layer.persistProgress(BookIdId("s1"), BookProgressWithAdditionalData(BookProgress(0, 60_000), ProgressData(25, 3000)), true) }
        // The catalogue's models hold no ratings, so the book's metadata with them is set by hand.
        layer.staticDataRepository.processedMetadata.value = hashMapOf(BookIdId("s1") to
            BookProcessedMetadata(BookMetadata(title = "Sea", author = "Ann", averageRating = 8.0, numberOfRatings = 12)))
        showFromSearch(layer, "Sea")
        // An average of 8.0 halved shows as 4.0, over 12 ratings, followed by the 25 saved in the
        // progress data shown as 25%.
        screen.waitFor("the rating and progress") { screen.texts().any { it.startsWith("★ 4.0 (12) • 25% •") } }
        val context = RuntimeEnvironment.getApplication()
        // The cover is loaded once the image loader holds the bucket's image.
        MediaTestKit.idleMainUntil("the cover") { imageLoaded(context, "s1/s1_high_res.webp") }
        assertTrue("Sea" in screen.texts())
    }
}
