/*
 * Drives the reader's text screen inside a TestScreen, with a data layer from testDataLayer and
 * books placed in TestBucket. The tests check that a Read tap opens the first page, that Look up
 * opens the dictionary sheet and its paywall link, that the font sheet changes the size and the
 * font, and that a tap on the right side turns the page. Each test puts its book, builds a
 * ReaderViewModel over the layer and the activity's player view model, launches startReaderState,
 * shows the screen and polls with waitFor. stop signs out and tears everything down after every
 * test.
 */
package app.dictionary.ui

import android.os.SystemClock
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import app.dispatch2.ViewModelCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import android.view.MotionEvent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import app.coroutine.IntPreference
import app.coroutine.StringSetting
import app.keys.stringSettingKey
import app.theme.FontType
import app.account.getInt
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.PremiumRoute
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bookdata.TestBucket
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import app.navigation.Tab
import app.player.ReaderViewModel as PlayerViewModel
import app.reader.PlayerNavigator
import app.reader.ReaderCommands
import app.reader.ReaderViewModel
import app.ui.TestScreen
import bookmodels.BookIdId
import com.welnorio.services.MediaTestKit
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import home.MainScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reader's screen at its route in text mode (WordDetailScreen): its pages and tap zones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ReaderScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Work launched in this scope runs on the main dispatcher, and stop cancels all of it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * A media service is started for every test instance and destroyed in stop.
     */
    private val service = MediaTestKit.startMediaService()
    private val screen = TestScreen()

    /** The activity's player view model, as the main screen creates it (the main sheet's header reads it). */
    private fun player(layer: app.fetch.ReaderViewModel) =
        ViewModelProvider(screen.activity, viewModelFactory { initializer { PlayerViewModel(layer) } })[PlayerViewModel::class.java]

    @After
    fun stop() {
        // Signing out keeps a sign-in from the Look up test from carrying over into the next test.
        FirebaseAuth.getInstance().signOut()
        screen.close()
        scope.cancel()
        service.onDestroy()
    }

    /** The texts of the pages composed (each a selectable text field). */
    private fun pageTexts() = screen.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    private val chapter = (1..200).joinToString("") { "Line $it of the tide came in over the sand.\n" }

    private fun sheetNodes() = screen.sheetNodes()

    /**
     * A node's Text property is a list, so the texts of every node are flattened into one list.
     */
    private fun sheetTexts() = sheetNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The catalogue book [id] with one long chapter. */
    private fun putBook(id: String) {
        // The catalogue metadata lists the book so that the data layer's processed metadata comes
        // to include it.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"$id","title":"Tide","author":"Ann"}]}""")
        // The book's page gets a summary, no reviews and zero counts for every star rating.
        TestBucket.put("$id/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // The book's .bin entry is built from AnnotatedBook's serializer and one section, "Chapter
        // 1", whose text is chapter.
        TestBucket.put("$id/$id.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook(id, "Tide", "Ann", listOf(AnnotatedSection("Chapter 1", chapter, emptyList())))))
    }

    /** Read on the book's page (opened by its link in the main screen) opens the reader at the first page. */
    @Test
    fun readOnTheBooksPageOpensItsFirstPage() {
        putBook("w2")
        val layer = testDataLayer(context, scope)
        // The main screen is shown only once the book's metadata is processed, so its book link
        // finds a known book.
        MediaTestKit.idleUntil { BookIdId("w2") in layer.staticDataRepository.processedMetadata.value }
        // Opening on the Home tab with the book's link leads to that book's page.
        screen.show { MainScreen.content(layer, null, Tab.Home, "https://app.links.example/books/w2") }
        screen.waitFor("the Read button") { "Read" in screen.texts() }
        // The Read text sits on a child node, so the clickable parent that holds it is found and
        // its click is invoked.
        screen.nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { "Read" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The "1" among the screen's texts is the page number shown with the first page.
        screen.waitFor("the first page") { pageTexts().any { it.startsWith("Line 1 of the tide") } && "1" in screen.texts() }
    }

    /**
     * "Look up" on a word (the page's chip action, ViewModelCallback kind 13) for a user signed in
     * opens the dictionary sheet with the word's definitions from the bucket's WordNet files, and
     * no translation (none is made); without premium, the sheet offers it in its header and footer.
     */
    @Test
    fun lookUpOpensTheDictionarySheetWithTheDefinitions() {
        putBook("w3")
        // This header is 31 characters long, so the cat line starts at byte 31 of data.noun.
        val header = "  1 A small WordNet data file.\n"
        val cat = "02121620 05 n 02 cat 0 true_cat 0 001 @ 02120997 n 0000 | feline mammal usually having thick soft fur\n"
        TestBucket.put("dictionary/data.noun", header + cat)
        // The index line ends with header.length, the byte offset of the cat line in data.noun,
        // which is where the lookup reads its definition.
        TestBucket.put("dictionary/index.noun", "  1 A small WordNet index file.\ncat n 1 1 @ 1 0 ${header.length}\n")
        // The other parts of speech get header-only files, so their lookups find no words.
        for (name in listOf("index.verb", "index.adj", "index.adv", "data.verb")) TestBucket.put("dictionary/$name", "  1 empty\n")
        // The claims are encoded URL-safe with no padding or wrapping, the way token segments are,
        // and give the subject u3.
        val claims = Base64.encodeToString("""{"sub":"u3"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The sign-in makes Look up run for a signed-in user.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.$claims.sig", null))
        val layer = testDataLayer(context, scope)
        val reader = ReaderViewModel(layer, BookIdId("w3"), PlayerNavigator(player(layer)))
        // startReaderState runs in the test's scope, so stop cancels it.
        scope.launch { ReaderCommands(reader).startReaderState() }
        lateinit var nav: NavHostController
        screen.show {
            nav = rememberNavController()
            // The NavHost starts at reader, and PremiumRoute's destination is empty, so a move to
            // the paywall shows only in currentDestination.
            NavHost(nav, "reader") {
                composable("reader") { WordDetailScreen(reader, AppNavigator(nav, player(layer)), currentComposer, 0) }
                composable<PremiumRoute> {}
            }
        }
        screen.waitFor("the first page") { pageTexts().any { it.startsWith("Line 1 of the tide") } }
        // The word looked up is "Cats" while the index holds "cat", and the sheet still shows
        // cat's definition under "Cats".
        ViewModelCallback(reader, mutableStateOf(false), {}, 13).invoke("Cats")
        // The sheet shows the part of speech as "noun" and numbers each definition from 1.
        screen.waitFor("the definitions") { sheetTexts().containsAll(listOf("Cats", "noun", "1. feline mammal usually having thick soft fur")) }
        // An empty string, rather than null, is the state once Look up is done and no translation
        // has been made.
        assertEquals("", reader.uiState.value.dictionaryState.translation)
        // Without premium, the header's banner and the list's upsell footer (ScreenContent kind 1),
        // which open the paywall.
        assertEquals(2, sheetTexts().count { it == "Premium shows the translation" })
        // last picks the later of the two matches in the node list. The click action sits on that
        // text's parent.
        sheetNodes().last { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Premium shows the translation" } }
            .parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the paywall") { nav.currentDestination?.hasRoute<PremiumRoute>() == true }
    }

    /** The font sheet (opened by the main sheet's Font, ReaderViewModelAction kind 16) sets the page's text size. */
    @Test
    fun theFontSheetChangesTheTextSize() {
        putBook("w4")
        val layer = testDataLayer(context, scope)
        val reader = ReaderViewModel(layer, BookIdId("w4"), PlayerNavigator(player(layer)))
        scope.launch { ReaderCommands(reader).startReaderState() }
        screen.show { WordDetailScreen(reader, AppNavigator(rememberNavController(), player(layer)), currentComposer, 0) }
        screen.waitFor("the first page") { pageTexts().any { it.startsWith("Line 1 of the tide") } }
        ReaderViewModelAction(reader, 16).invoke()
        // The sheet is ready once it shows the MERRIWEATHER card and a slider node that accepts
        // SetProgress.
        screen.waitFor("the font sheet") { "MERRIWEATHER" in sheetTexts() && sheetNodes().any { SemanticsActions.SetProgress in it.config } }
        // The slider's 14 steps over 14-35 put 24 on the step 23.8, whose whole part is the size.
        sheetNodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(24f)
        // The size taken is 23, the whole part of the step value, and not the 24 that was passed.
        screen.waitFor("the text size") { reader.uiState.value.fontSize == 23 }
        // The default of 0 means this check fails unless the size was actually stored under
        // FONT_SIZE.
        assertEquals(23, layer.preferences.getInt(IntPreference.FONT_SIZE, 0))
    }

    /**
     * The font sheet's picker (optionRow's content, the first commit's BoxWithConstraintsContent: a
     * snapping row of cards) keeps the reader's font when it opens; a tap on another font's card
     * scrolls it to the centre, which chooses that font.
     */
    @Test
    fun aTapOnAFontCardChoosesThatFont() {
        putBook("w5")
        val layer = testDataLayer(context, scope)
        // LORA_REGULAR is stored before the reader is built, so it is the font the reader starts
        // with.
        layer.preferences.store.setString(stringSettingKey(StringSetting.FONT_TYPE), FontType.LORA_REGULAR.name)
        val reader = ReaderViewModel(layer, BookIdId("w5"), PlayerNavigator(player(layer)))
        scope.launch { ReaderCommands(reader).startReaderState() }
        screen.show { WordDetailScreen(reader, AppNavigator(rememberNavController(), player(layer)), currentComposer, 0) }
        // The wait covers both the first page and the stored font reaching the reader's state.
        screen.waitFor("the first page") { pageTexts().any { it.startsWith("Line 1 of the tide") } && reader.uiState.value.fontType == "LORA_REGULAR" }
        ReaderViewModelAction(reader, 16).invoke()
        // Exactly one clickable card holds the MERRIWEATHER text, so the tap below has a single
        // target.
        screen.waitFor("the font cards") { sheetNodes().count { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { "MERRIWEATHER" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } } == 1 }
        var frame = 0
        // Thirty polls give the snapping row time to settle after the sheet opens.
        screen.waitFor("30 frames") { ++frame > 30 }
        // After settling, the font is still LORA_REGULAR, so opening the picker does not choose a
        // card by itself.
        assertEquals("LORA_REGULAR", reader.uiState.value.fontType)
        sheetNodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { "MERRIWEATHER" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the chosen font") { reader.uiState.value.fontType == "MERRIWEATHER" }
        // The resource set for the font is the one that FontType.MERRIWEATHER names.
        assertEquals(FontType.MERRIWEATHER.font, reader.uiState.value.fontResource)
    }

    /** The book's text opens at its first page; a tap on the right third shows the next page. */
    @Test
    fun theFirstPageShowsAndATapOnTheRightThirdTurnsIt() {
        putBook("w1")
        val layer = testDataLayer(context, scope)
        val reader = ReaderViewModel(layer, BookIdId("w1"), PlayerNavigator(player(layer)))
        scope.launch { ReaderCommands(reader).startReaderState() }
        screen.show { WordDetailScreen(reader, AppNavigator(rememberNavController(), player(layer)), currentComposer, 0) }
        screen.waitFor("the first page") { pageTexts().any { it.startsWith("Line 1 of the tide") } && "1" in screen.texts() }

        // The condition turns true on its count+1-th call, so frames(10) lasts 11 polls.
        fun frames(count: Int) { var frame = 0; screen.waitFor("$count frames") { ++frame > count } }
        // Ten polls let the pages lay out before the touch.
        frames(10)
        val view = screen.activity.window.decorView
        val down = SystemClock.uptimeMillis()
        // x at 0.9 of the width lies beyond two thirds, inside the right third, and y is the
        // vertical middle.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.width * 0.9f, view.height / 2f, 0))
        // Two polls pass between the down and up events, and up comes 50 ms after down, so the
        // pair is a short tap.
        frames(2)
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, view.width * 0.9f, view.height / 2f, 0))
        // Page index 1 is the second page, because the first page has index 0.
        screen.waitFor("the next page") { reader.uiState.value.currentPageIndex == 1 }
        // The first field of pageRanges[1] is the character offset in chapter where page two
        // begins.
        val next = reader.uiState.value.paginationResult.pageRanges[1]
        screen.waitFor("the next page's text and number") {
            // The first 20 characters of that range, with the number 2, identify the second page
            // on screen.
            pageTexts().any { it.startsWith(chapter.substring(next.first, next.first + 20)) } && "2" in screen.texts()
        }
    }
}
