/*
 * Robolectric tests of the book reader over a test data layer whose catalogue and book files come
 * from the test bucket. The `book` helper fills the bucket and builds the layer, and `reader`
 * starts the reader's state and waits for the text. Pagination is then started by hand with the
 * fixed page `params`. Page turns, bookmarks, settings and highlights are checked against the
 * progress index and the preferences the layer holds. One test measures the page through the
 * composable coroutine, and one turns pages by taps on a `TestScreen`. Each test gets its own
 * scope and media service, torn down in `stop`.
 */
package app.reader

import app.keys.booleanSettingKey
import app.keys.stringSettingKey
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.account.Bookmark
import app.account.setInt
import app.bookdata.TestBucket
import app.compose.statsStore
import app.compose.updateBookmark
import app.coroutine.BoolSetting
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.IntSetting
import app.coroutine.StringSetting
import app.fetch.testDataLayer
import app.theme.FontType
import bookmodels.BookIdId
import com.welnorio.services.MediaTestKit
import com.welnorio.services.MediaTestKit.idleUntil
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.LaunchedEffect
import app.dictionary.ui.ReloadCoroutine
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.dictionary.ui.ControlsToggleAction
import app.dictionary.ui.PageTurnAction
import app.dictionary.ui.ReaderViewModelAction
import app.ui.TestScreen
import wd.ReaderGestures
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.compose.ReaderViewModel as HighlightsViewModel
import app.player.ReaderViewModel as PlayerViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ReaderTest {
    /**
     * JUnit builds a new instance for each test method, so every field here, the scope and the
     * started media service included, belongs to a single test.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The supervisor job keeps one failed child from cancelling the others, and the main
     * dispatcher puts the launched reader work on the looper that the tests idle.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Started as a field so the media service runs before any data layer is built; `stop` destroys
     * it.
     */
    private val service = MediaTestKit.startMediaService()
    private val chapter = (1..60).joinToString("") { "Line $it of the tide came in over the sand.\n" }

    /** The page the reader's screen gives: 200 by 300 pixels of 16 sp text. */
    private val params by lazy {
        // Density 1 with the default font scale makes pixels, dp and sp equal, so 16 sp text with
        // a 20 sp line height is 20 px a line and a 300 px page holds at most 15 lines.
        val measurer = TextMeasurer(createFontFamilyResolver(context), Density(1f), LayoutDirection.Ltr)
        PaginationParams(200, 300, TextStyle(fontSize = 16.sp, lineHeight = 20.sp), measurer)
    }

    @After
    fun stop() {
        // Cancelling the scope stops every launched reader and pagination coroutine before the
        // service goes, so nothing outlives the test.
        scope.cancel()
        service.onDestroy()
    }

    /** A catalogue book with two text sections in the bucket, and the data layer over it. */
    private fun book(id: String): Pair<app.fetch.ReaderViewModel, BookIdId> {
        // The catalogue lists only this book, so each test's data layer sees a one-book catalogue.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"$id","title":"Tide","author":"Ann"}]}""")
        // The book's metadata has no reviews and zero counts at every star.
        TestBucket.put("$id/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // Two sections: the long chapter, which fills several pages, and a one-line second section
        // of 9 characters, which fits on one page.
        val sections = listOf(AnnotatedSection("Chapter 1", chapter, emptyList()), AnnotatedSection("Chapter 2", "The end.\n", emptyList()))
        TestBucket.put("$id/$id.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook(id, "Tide", "Ann", sections)))
        // The layer is built after the bucket is filled, so it finds the book on its first load.
        return testDataLayer(context, scope) to BookIdId(id)
    }

    private fun reader(layer: app.fetch.ReaderViewModel, book: BookIdId): ReaderViewModel {
        // The reader gets the data layer, the book's id and a player navigator over a player view
        // model on the same layer.
        val reader = ReaderViewModel(layer, book, PlayerNavigator(PlayerViewModel(layer)))
        // The reader's state is started in the test scope, so `stop` cancels it.
        scope.launch { ReaderCommands(reader).startReaderState() }
        // The title and section titles are only checked after this wait, once the section's
        // paragraphs are loaded.
        idleUntil { reader.uiState.value.sectionParagraphs.parts.isNotEmpty() }
        return reader
    }

    /**
     * A book's text opened in the reader is cut into pages of the screen's size; a page turned
     * shows the next page and saves it as the book's progress in the user database, where the
     * book's listening position stays.
     */
    @Test
    fun bookTextOpensInPagesAndAPageTurnIsSaved() {
        val (layer, book) = book("r1")
        // A progress row is written before the reader opens; the 4000 comes back at the end of the
        // test as `current_position_in_milliseconds`, which shows that a page turn leaves the
        // listening position alone.
        kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.insertOrReplace("r1", 0, 4000, null, 0.0, 1, BookType.FABULY, BookCollection.MY_BOOKS)
        val reader = reader(layer, book)
        assertEquals("Tide", reader.uiState.value.title)
        assertEquals(listOf("Chapter 1", "Chapter 2"), reader.uiState.value.sectionTitles)

        // Pagination is not started by `reader`, so each test that needs pages starts it with the
        // same `params`.
        scope.launch { PaginationHelper.startPagination(reader, params) }
        idleUntil { reader.isInitialized }
        // Each page range holds the section's character indices from the page's first to its last
        // character, both ends included.
        val pages = reader.uiState.value.paginationResult.pageRanges
        assertTrue(pages.size > 2)
        // The pages cover the section's text, one after the other.
        assertEquals(0, pages.first().first)
        // The last range ends at 2570, the chapter's last index.
        assertEquals(chapter.length - 1, pages.last().last)
        // Each page starts one character after the previous one ends, so the pages have no gap and
        // no overlap.
        pages.zipWithNext { a, b -> assertEquals(a.last + 1, b.first) }

        scope.launch { ReaderCommands(reader).nextPage() }
        idleUntil { reader.uiState.value.currentPageIndex == 1 }
        // The lambda reloads the index on each call, so every check in the wait sees the latest
        // saved row.
        val saved = { kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("r1").executeAsOneOrNull()?.current_character_index }
        // The saved character is the first character of page 1, the page just shown.
        idleUntil { saved() == pages[1].first.toLong() }
        assertEquals(4000L, kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("r1").executeAsOne().current_position_in_milliseconds)

        // Reopened, the reader starts at the saved character, on the same page.
        val again = reader(layer, book)
        scope.launch { PaginationHelper.startPagination(again, params) }
        idleUntil { again.isInitialized }
        assertEquals(1, again.uiState.value.currentPageIndex)
    }

    /**
     * Paging on from a section's last page opens the next section at its first page; paging back
     * from there opens the previous section at its last page.
     */
    @Test
    fun pagingPastASectionsEndOpensTheNextSection() {
        val (layer, book) = book("r4")
        val reader = reader(layer, book)
        scope.launch { PaginationHelper.startPagination(reader, params) }
        idleUntil { reader.isInitialized }
        // The index of the first section's last page; the same params paginate it the same way
        // when the reader comes back to it.
        val last = reader.uiState.value.paginationResult.pageRanges.lastIndex
        // Both steps run in one coroutine, so the reader is on the last page before `nextPage` is
        // called.
        scope.launch { PaginationHelper.navigateToPage(reader, last); ReaderCommands(reader).nextPage() }
        // A change of section paginates again, so the wait needs both the new section index and
        // the finished pagination.
        idleUntil { reader.uiState.value.currentSectionIndex == 1 && reader.isInitialized }
        // The second section's 9 characters, "The end.\n", make one page from 0 to 8.
        assertEquals(listOf(0..8), reader.uiState.value.paginationResult.pageRanges)
        assertEquals(0, reader.uiState.value.currentPageIndex)

        scope.launch { ReaderCommands(reader).previousPage() }
        idleUntil { reader.uiState.value.currentSectionIndex == 0 && reader.isInitialized }
        assertEquals(last, reader.uiState.value.currentPageIndex)
    }

    /** The page measure paginates the section at the page's width less the padding, and the height given. */
    @Test
    fun thePageMeasurePaginatesAtThePagesWidth() {
        val (layer, book) = book("r7")
        val reader = reader(layer, book)
        // Set during composition from the box's constraints, and read only after the pages are
        // measured.
        var width = 0
        val screen = TestScreen()
        screen.show {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                width = constraints.maxWidth
                @Suppress("UNCHECKED_CAST")
                val measure = ReloadCoroutine(reader, this, 32, 300, params.textStyle, params.textMeasurer, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                // The effect runs the measure once, keyed on `Unit`, while the box is shown.
                LaunchedEffect(Unit, measure)
            }
        }
        screen.waitFor("the pages") { reader.isInitialized }
        // The page width is the box's width less the 32 px padding.
        assertEquals(width - 32, reader.paginationParams!!.pageWidth)
        assertEquals(300, reader.paginationParams!!.pageHeight)
        screen.close()
    }

    /** The reader's bookmark keeps the book in My books, and removing it takes the book out. */
    @Test
    fun aBookmarkKeepsTheBookInMyBooks() {
        val (layer, book) = book("r6")
        // The reader is built without `reader`, so its state is never started; saving and removing
        // a bookmark works without it.
        val reader = ReaderViewModel(layer, book, PlayerNavigator(PlayerViewModel(layer)))
        // The result is null both when the book has no row and when its row has no collection; the
        // final wait accepts either.
        val collection = { kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("r6").executeAsOneOrNull()?.book_collection }
        scope.launch { ReaderCommands(reader).saveBookmark() }
        idleUntil { collection() == BookCollection.MY_BOOKS }
        scope.launch { ReaderCommands(reader).removeBookmark() }
        idleUntil { collection() == null }
    }

    /** The reader takes the font, its size and the justification from the user's settings. */
    @Test
    fun fontSizeAndJustificationComeFromTheSettings() {
        val (layer, book) = book("r2")
        // All three settings are written before the reader opens, so its first state already holds
        // them.
        layer.preferences.setInt(IntSetting.FONT_SIZE, 20)
        layer.preferences.store.setBoolean(booleanSettingKey(BoolSetting.DO_NOT_JUSTIFY), true)
        layer.preferences.store.setString(stringSettingKey(StringSetting.FONT_TYPE), FontType.LORA_REGULAR.name)
        val state = reader(layer, book).uiState.value
        assertEquals(20, state.fontSize)
        assertEquals(35, state.lineHeight)
        assertTrue(state.doNotJustify)
        assertEquals(FontType.LORA_REGULAR.font, state.fontResource)
    }

    /** The reader's justification switch (its action kind 18) changes the page and the user's setting. */
    @Test
    fun theJustificationSwitchIsSaved() {
        val (layer, book) = book("r8")
        val reader = reader(layer, book)
        // The checks follow straight after `invoke` with no waiting.
        ReaderViewModelAction(reader, 18).invoke()
        assertTrue(reader.uiState.value.doNotJustify)
        assertTrue(layer.preferences.getSetting(BoolSetting.DO_NOT_JUSTIFY, false))
    }

    /** A highlight kept for a book shows on the highlights screen's state with its text and place. */
    @Test
    fun aKeptHighlightShowsWithItsText() {
        val (layer, book) = book("r3")
        // "Line 2 of the tide" of the first section (42 characters a line).
        layer.statsStore.updateBookmark("r3", Bookmark(0, 42, 59), true)
        val highlights = HighlightsViewModel(book, layer)
        idleUntil { highlights.highlightsFlow.value.highlights.isNotEmpty() }
        val kept = highlights.highlightsFlow.value.highlights.single()
        assertEquals("Line 2 of the tide", kept.highlightText)
        // The place is the start's share of the whole book's text in whole percent: 42·100 / (2571
        // + 9) = 4200 / 2580, which integer division makes 1.
        assertEquals(42 * 100 / (chapter.length + "The end.\n".length), kept.highlightPositionInsideTheBookInPercent)
    }

    /**
     * The page's tap zones: a tap on the right third shows the next page, saved as the book's
     * progress; a tap on the left third shows the previous one.
     */
    @Test
    fun aTapOnTheRightThirdTurnsThePage() {
        val (layer, book) = book("r5")
        val reader = reader(layer, book)
        scope.launch { PaginationHelper.startPagination(reader, params) }
        idleUntil { reader.isInitialized }
        // The controls state starts as shown and is shared by the three actions.
        val controls = mutableStateOf(true)
        val screen = TestScreen()
        screen.show {
            Box(ReaderGestures.readerGestures(Modifier.fillMaxSize(), PageTurnAction(controls, false, reader, 0),
                ControlsToggleAction(0, reader, controls), PageTurnAction(controls, false, reader, 1), reader))
        }
        val view = screen.activity.window.decorView
        // The frame count is the number of checks `waitFor` makes, so it returns once the
        // predicate has been checked more than `count` times.
        fun frames(count: Int) { var frame = 0; screen.waitFor("$count frames") { ++frame > count } }
        // A few frames go by before the first tap so the gesture handlers are composed.
        frames(3)
        fun tap(x: Float) {
            val down = SystemClock.uptimeMillis()
            // The down event is at the view's vertical middle, at the x given.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
            frames(2)
            // The up event comes 50 ms after the down at the same point, so it reads as a tap and
            // not as a drag.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
            // The tap zones wait for the next tap once the main looper has run this one's end: a tap sent sooner is lost.
            frames(2)
        }
        // 0.9 of the width lies in the right third.
        tap(view.width * 0.9f)
        // The pages were fixed by the pagination before the screen was shown, so reading them
        // after the tap gets the same ranges.
        val pages = reader.uiState.value.paginationResult.pageRanges
        screen.waitFor("the next page") { reader.uiState.value.currentPageIndex == 1 }
        val saved = { kotlinx.coroutines.runBlocking { layer.progressCoordinator.loadIndex() }.selectById("r5").executeAsOneOrNull()?.current_character_index }
        screen.waitFor("the turn saved") { saved() == pages[1].first.toLong() }
        // 0.1 of the width lies in the left third.
        tap(view.width * 0.1f)
        screen.waitFor("the previous page") { reader.uiState.value.currentPageIndex == 0 }
        screen.close()
    }
}
