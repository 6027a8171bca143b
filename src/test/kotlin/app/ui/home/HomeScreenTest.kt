/*
 * UI tests of the Home tab, each starting the whole app under Robolectric. The media service
 * starts first, then the launcher activity in a TestScreen, then the test idles the main looper
 * until the app's data layer exists. Tests put catalogue JSON, book bodies, covers and audio in
 * the test bucket first and wait for the repositories to take them in. They then tap Home on the
 * bottom bar and drive the screen with semantics clicks found through clickable.
 * homeWithABookInProgress adds saved progress by playing a book through the media player, and
 * tearDown closes each test's screen.
 */
package app.ui.home

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.bookdata.featuredToday
import app.ui.TestScreen
import app.ui.imageLoaded
import app.viewmodel.AppViewModel
import bookmodels.BookIdId
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.FMediaLibraryService
import com.welnorio.services.MediaTestKit
import androidx.media3.common.Player
import app.player.ReaderViewModel as PlayerViewModel
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import cymeria.models.AudioTextMapping
import kotlinx.serialization.serializer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home tab, from the activity's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * This is set by startApp, or directly by the settings test, and tearDown closes it after
     * every test.
     */
    private lateinit var screen: TestScreen
    /**
     * The media library service that startApp started; homeWithABookInProgress reads its player.
     */
    private lateinit var service: FMediaLibraryService

    @After
    fun tearDown() = screen.close()

    /** Starts the app as Android does (the media service, then the launcher activity) and answers its data layer once built. */
    private fun startApp() = run {
        service = MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        // The activity's view model is cast to AppViewModel, whose state holds a null dataLayer
        // until it is built.
        val viewModel = (screen.activity as FabulyActivity).viewModel.value as AppViewModel
        MediaTestKit.idleMainUntil("the data layer") { viewModel._state.value?.dataLayer != null }
        // run returns this value, so callers get the data layer the wait just saw.
        viewModel._state.value!!.dataLayer
    }

    /**
     * Starts the app and plays book p1 (its metadata the test's) through the player, paused past its
     * first section's 30-second mark: the player's save puts it in the user's My books 40% listened
     * (that section's four characters of the book's ten); then opens Home.
     */
    private fun homeWithABookInProgress() {
        // Section One maps audio time 0 to character 0 and 30 s to character 4. With Two's six
        // characters the book has ten, so a position past 30 s gives 4 of 10, a fraction of 0.4.
        val sections = listOf(AnnotatedSection("One", "Tide", listOf(AudioTextMapping(0.0, 0), AudioTextMapping(30.0, 4))), AnnotatedSection("Two", "Waters", emptyList()))
        TestBucket.put("p1/p1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("p1", "Tidewater", "Ben Reed", sections)))
        TestBucket.put("p1/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        MediaTestKit.wav("p1.wav", 120)
        // The same wav's bytes serve as the audio of both sections, p1_0 and p1_1.
        for (i in 0..1) TestBucket.put("p1/p1_$i.m4a", File(MediaTestKit.folder, "p1.wav").readBytes())
        val layer = startApp()
        MediaTestKit.idleMainUntil("the catalogue's mapping") { BookIdId("p1") in layer.staticDataRepository.processedMetadata.value }
        // A lambda, so each use reads the service's current player.
        val player = { service.player!!.player }
        // Under Robolectric the player plays what it has loaded at once: the section plays on, repeated.
        player().repeatMode = Player.REPEAT_MODE_ONE
        // loadBook's callback is empty; the test waits on the player instead.
        PlayerViewModel(layer).loadBook(BookIdId("p1")) {}
        MediaTestKit.idleUntil { player().isPlaying }
        // The app's media controller takes a paused position from the session only when it is newer
        // than its own play() (media3 compares their clock times); the test's pause and seek can come
        // at the clock's same instant, so the clock moves on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        player().pause()
        // 60 000 ms lies past section One's 30-second mark, so the saved progress is its four
        // characters of ten.
        player().seekTo(60_000)
        // runBlocking reads the saved index from the test thread on each round. The wait ends only
        // when p1's saved fraction is exactly 0.4, that is, once the save after the pause has
        // landed.
        MediaTestKit.idleUntil { kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("p1").executeAsOneOrNull()?.progress_fraction == 0.4 }
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The clickable node holding a text (with [topmost], the one highest on the screen). */
    private fun clickable(text: String, topmost: Boolean = false): SemanticsNode? = screen.nodes()
        .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .mapNotNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .let { nodes -> if (topmost) nodes.minByOrNull { it.boundsInRoot.top } else nodes.firstOrNull() }

    /** Home shows a row per category of the genres repository, a book with its cover (the bucket's image); a book opens its page. */
    @Test
    fun homeShowsTheTopBarAndTheCategoryRows() {
        // The book's subCategoryIds tie it to the hierarchy's sea subcategory, which puts it in
        // the Sea category's row.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Harbour","author":"Ann Field","subCategoryIds":["sea"]}]}""")
        TestBucket.put("books_genres_hierarchy.json", """{"categories":[{"displayName":"Sea","displayDescription":"Ships.","subCategories":[{"subCategoryId":"sea","displayName":"Harbours","displayDescription":"Ports."}]}]}""")
        // The cover's bytes come from a stub file relative to the test's working directory and are
        // stored under the path the card's image is loaded from.
        TestBucket.put("s1/s1_high_res.webp", File("stubs/catalogue/b1/b1_high_res.webp").readBytes())
        val dataLayer = startApp()
        // Both repositories are awaited before Home opens, so the row is built from loaded data.
        MediaTestKit.idleMainUntil("the catalogue's mapping") { BookIdId("s1") in dataLayer.staticDataRepository.processedMetadata.value }
        MediaTestKit.idleMainUntil("the catalogue's genres") { dataLayer.genresRepository.carouselState.value.categories.any { "s1" in it.bookIds } }
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The texts are the category's name and the book's author on its card.
        screen.waitFor("the category's row") { screen.texts().containsAll(listOf("Sea", "Ann Field")) }
        // The row's card draws the book's cover: the image loader holds the bucket's image.
        screen.waitFor("the card's cover") { imageLoaded(screen.activity, "s1/s1_high_res.webp") }
        // Clicking the author's text reaches the card, because clickable climbs to the nearest
        // parent that has a click action.
        clickable("Ann Field")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The page is recognized by its Add to My books text, together with Home's category name
        // being gone.
        screen.waitFor("the book's page") { "Add to My books" in screen.texts() && "Sea" !in screen.texts() }
    }

    /** Home shows the featured book's card (featured_today's book, its title from the catalogue) and, under continue listening, a book in progress with its time left; the card opens the book's page. */
    @Test
    fun homeShowsTheFeaturedBookAndABookInProgress() {
        // p1's durationInSeconds feeds the time-left text: with 0.4 listened, 0.6 × 5000 = 3000 s,
        // which shows as 50 min.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"f1","title":"Lighthouse","author":"Ada Shore"},{"bookId":"p1","title":"Tidewater","author":"Ben Reed","durationInSeconds":5000}]}""")
        // The featured file is stored under featuredToday's cloud URL with the bucket's base
        // removed, the key the bucket serves it by; its bookId points at the catalogue's f1.
        TestBucket.put(featuredToday.cloudUrl.removePrefix(TestBucket.baseUrl), """{"date":"today","content":"A story.","bookId":"f1"}""")
        homeWithABookInProgress()
        // Read and Play are the featured card's two button texts, beside the catalogue's title.
        screen.waitFor("the featured card") { screen.texts().containsAll(listOf("Featured Today", "Lighthouse", "Read", "Play")) }
        // 60% of 5000 seconds left.
        screen.waitFor("the book in progress") { screen.texts().containsAll(listOf("Continue", "Tidewater", "Ben Reed", "50 min left")) }
        // The card opens the featured book's page (ActionLambda kind 0).
        clickable("Featured Today")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Featured Today disappearing shows that Home was actually left.
        screen.waitFor("the featured book's page") { "Add to My books" in screen.texts() && "Featured Today" !in screen.texts() }
    }

    /**
     * The featured card's Read (FeedbackAction kind 0, with NavigationMapper kind 4's options: up to
     * Home, single-top) opens the featured book in the reader; one back slides the reader out and
     * returns to Home.
     */
    @Test
    fun theFeaturedCardsReadOpensTheReaderAndOneBackReturnsHome() {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"f2","title":"Lighthouse","author":"Ada Shore"}]}""")
        TestBucket.put(featuredToday.cloudUrl.removePrefix(TestBucket.baseUrl), """{"date":"today","content":"A story.","bookId":"f2"}""")
        // f2 needs its metadata and body, since Read opens the book in the reader.
        TestBucket.put("f2/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        TestBucket.put("f2/f2.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("f2", "Lighthouse", "Ada Shore", listOf(AnnotatedSection("One", "The lamp was lit.", emptyList())))))
        startApp()
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the featured card") { "Lighthouse" in screen.texts() && clickable("Read") != null }
        clickable("Read")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The reader's page is the node whose editable text starts with the section's text. It is
        // a lambda so each check finds the node anew.
        val page = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("The lamp was lit.") == true } }
        // A left bound of 0 means the reader's page is in place and no longer sliding in.
        screen.waitFor("the reader's page") { page()?.boundsInRoot?.left == 0f && "Featured Today" !in screen.texts() }
        // Back goes through the dispatcher, as a system back would.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        // The reader's route slides out to the right (NavigationMapper kind 10) as it closes.
        screen.waitFor("the page sliding out") { (page()?.boundsInRoot?.left ?: 0f) > 0f }
        // The page's node gone and Home's featured card back mean that one back was enough.
        screen.waitFor("Home again") { page() == null && "Featured Today" in screen.texts() }
    }

    /** Continue listening's card (its click, BookCoverCard's kind 1 action) opens the book in listening mode. */
    @Test
    fun theContinueListeningCardOpensTheBookInListeningMode() {
        // p1 is the only book in the catalogue, so the card in progress is its card.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"p1","title":"Tidewater","author":"Ben Reed","durationInSeconds":5000}]}""")
        homeWithABookInProgress()
        screen.waitFor("the book in progress") { "50 min left" in screen.texts() }
        // The time-left text belongs to the continue-listening card; clickable climbs from it to
        // the card.
        clickable("50 min left")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Listening mode shows Sleep timer and Chapters, and the card's text being gone means Home
        // was left.
        screen.waitFor("listening mode") { screen.texts().containsAll(listOf("Sleep timer", "Chapters")) && "50 min left" !in screen.texts() }
    }

    /** A category row of more than five books shows five and ends in a more card (its click, ItemCardContent's kind 2 action), which opens the category. */
    @Test
    fun aLongRowsMoreCardOpensItsCategory() {
        // Six books share the sea subcategory, one more than the row shows, so the row ends in a
        // more card.
        val books = (1..6).joinToString(",") { """{"bookId":"m$it","title":"Harbour $it","author":"Ann Field","subCategoryIds":["sea"]}""" }
        TestBucket.put("books_metadata.json", """{"booksMetadata":[$books]}""")
        TestBucket.put("books_genres_hierarchy.json", """{"categories":[{"displayName":"Sea","displayDescription":"Ships.","subCategories":[{"subCategoryId":"sea","displayName":"Harbours","displayDescription":"Ports."}]}]}""")
        val dataLayer = startApp()
        // The wait ends only once all six books are in one category, before Home opens.
        MediaTestKit.idleMainUntil("the catalogue's genres") { dataLayer.genresRepository.carouselState.value.categories.any { it.bookIds.size == 6 } }
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the row") { "Ann Field" in screen.texts() }
        // Its title ends in the show-all arrow (BookScreens.showAllIcon, ScreenLambda kind 16).
        assertTrue(screen.nodes().any { "Arrow Icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        // The row is the first node that scrolls horizontally and accepts ScrollToIndex.
        fun row() = screen.nodes().first { SemanticsActions.ScrollToIndex in it.config && it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        // The row's sixth item (index 5) is the more card: a clickable card without text.
        row().config[SemanticsActions.ScrollToIndex].action!!.invoke(5)
        // A more card is a clickable node overlapping the row's bounds whose whole subtree carries
        // no text; the book cards carry their title and author texts.
        fun moreCard() = screen.nodes().firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.boundsInRoot.overlaps(row().boundsInRoot) &&
                generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().none { it.config.getOrNull(SemanticsProperties.Text) != null }
        }
        screen.waitFor("the more card") { moreCard() != null }
        moreCard()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The category screen lists all six titles and the category's description, Ships.
        screen.waitFor("the category's screen") { screen.texts().containsAll((1..6).map { "Harbour $it" } + "Ships.") }
    }

    /** The top bar's chip (the user's avatar: the user icon, with no name in the home state) opens the settings screen. */
    @Test
    fun theTopBarChipOpensTheSettings() {
        // This test skips startApp, so it starts the bucket and the media service itself and sets
        // up the Compose resources' Android context provider.
        TestBucket.baseUrl
        MediaTestKit.startMediaService()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        // No catalogue or data layer is awaited; the chip depends only on the home state.
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        clickable("Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The chip's label is the home state's, empty here: it shows the user icon.
        fun chip() = screen.nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("User Icon") }
            ?.let { icon -> generateSequence(icon) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        // chip finds the node described as User Icon and climbs to its nearest clickable parent.
        screen.waitFor("the top bar's chip") { chip() != null }
        chip()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Account is a text of the settings screen.
        screen.waitFor("the settings") { "Account" in screen.texts() }
    }
}
