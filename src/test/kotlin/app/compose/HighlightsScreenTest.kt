/*
 * Exercises reader highlights over a test data layer whose catalogue holds one book with a single
 * 200-line chapter. Most tests compose a NavHost with the text reader's page as its start, plus
 * the highlights destination and the reader route. They then open the main sheet's Highlights from
 * the top bar. A highlight comes either from a StateCallback on a selected word or straight from
 * statsStore.updateBookmark. The last test starts on a plain page, navigates to ReaderConfig and
 * drives the text selection menu through its own TextContextMenuProvider. Each test gets a fresh
 * scope, screen and media service, all released in stop along with the billing purchases.
 */
package app.compose

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.Bookmark
import app.bookdata.TestBucket
import app.dictionary.ui.SelectedText
import app.dictionary.ui.WordDetailScreen
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import app.navigation.HighlightsRoute
import app.navigation.ReaderConfig
import app.navigation2.NavRouteContent
import app.navigation.highlightsDestination
import app.net.reader.StateCallback
import app.reader.PlayerNavigator
import app.reader.ReaderCommands
import app.reader.ReaderViewModel as TextReaderViewModel
import app.player.ReaderViewModel as PlayerViewModel
import app.ui.TestScreen
import bookmodels.BookIdId
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import com.welnorio.services.MediaTestKit
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reader's highlights: kept from a page and listed on the highlights screen of the main screen's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class HighlightsScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The media service starts when each test instance is created, before any data layer, and is
     * destroyed in stop.
     */
    private val service = MediaTestKit.startMediaService()
    private val screen = TestScreen()
    private val chapter = (1..200).joinToString("") { "Line $it of the tide came in over the sand.\n" }

    @After
    fun stop() {
        screen.close()
        scope.cancel()
        service.onDestroy()
        // Resetting billing keeps the purchases set by one test from reaching the next.
        PlayBillingStandIn.reset()
    }

    /** The catalogue book [id] with one long chapter, and the data layer once it is in. */
    private fun dataLayer(id: String): app.fetch.ReaderViewModel {
        // Listing the book in the catalogue metadata lets processedMetadata pick it up; the rest
        // of the bucket is as reset() left it.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"$id","title":"Tide","author":"Ann"}]}""")
        TestBucket.put("$id/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        // The book file holds one section, Chapter 1, containing the long chapter text.
        TestBucket.put("$id/$id.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook(id, "Tide", "Ann", listOf(AnnotatedSection("Chapter 1", chapter, emptyList())))))
        val layer = testDataLayer(context, scope)
        // The method returns only once the book is in the processed metadata, so a reader opened
        // next can find it.
        MediaTestKit.idleUntil { BookIdId(id) in layer.staticDataRepository.processedMetadata.value }
        return layer
    }

    /**
     * The reader's page of [id] (the reader's route's text mode) beside the highlights' destination of
     * the main screen's graph; the activity's player view model is made first, as the main screen does.
     */
    private fun showReader(layer: app.fetch.ReaderViewModel, id: String): TextReaderViewModel {
        // ViewModelProvider keys the player by class on the activity, so later lookups from the
        // activity get this same instance, built on layer.
        val player = ViewModelProvider(screen.activity, viewModelFactory { initializer { PlayerViewModel(layer) } })[PlayerViewModel::class.java]
        val reader = TextReaderViewModel(layer, BookIdId(id), PlayerNavigator(player))
        // startReaderState runs on the test scope and is cancelled with it in stop.
        scope.launch { ReaderCommands(reader).startReaderState() }
        screen.show {
            val navController = rememberNavController()
            val navigator = remember(navController) { AppNavigator(navController, player) }
            NavHost(navController, startDestination = "reader") {
                // The reader's page is the start destination, so the first frame shows the book's
                // opening page.
                composable("reader") { WordDetailScreen(reader, navigator, currentComposer, 0) }
                highlightsDestination(layer, navigator)
                composable<ReaderConfig> { entry -> NavRouteContent(layer, null, navigator, 2)(this, entry, currentComposer, 0) }
            }
        }
        // The first page is recognised by editable text that begins with the chapter's first line.
        screen.waitFor("the first page") { screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("Line 1 of the tide") == true } }
        return reader
    }

    private fun sheetNodes() = screen.sheetNodes()

    /**
     * These are the texts of the node and its direct children only, since a button's label often
     * sits one level below its clickable node.
     */
    private fun SemanticsNode.texts() = (listOf(this) + children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The clickable node among [nodes] whose text or icon is [label]. */
    private fun clickable(label: String, nodes: List<SemanticsNode>) = nodes.firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (label in node.texts() || node.children.any { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }

    /**
     * The reader's top bar's button opens the main sheet; its toolbar's Highlights (ReaderMenuAction
     * kind 7) opens the book's highlights screen.
     */
    private fun openHighlights() {
        // Each lookup is repeated after its wait because the node found inside waitFor is not
        // kept.
        screen.waitFor("the top bar's button") { clickable("Menu", screen.nodes()) != null }
        clickable("Menu", screen.nodes())!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Highlights is searched only among the sheet's nodes, so the same word elsewhere on
        // screen cannot match.
        screen.waitFor("the main sheet's Highlights") { clickable("Highlights", sheetNodes()) != null }
        clickable("Highlights", sheetNodes())!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A premium user's "Highlight" on a page's selected word (the page's chip, StateCallback kind 9)
     * keeps it; the reader toolbar's Highlights opens the highlights screen, which lists it with its
     * place in the book.
     */
    @Test
    fun aHighlightKeptOnAPageIsListedOnTheHighlightsScreen() {
        // Billing answers with the user's subscription.
        PlayBillingStandIn.purchases = listOf(Purchase(listOf("premium"), "token"))
        val reader = showReader(dataLayer("h1"), "h1")
        screen.waitFor("the user's premium") { reader.uiState.value.isPremiumUser }
        // "tide" selected in the page's first line.
        StateCallback(reader.uiState.value, reader, mutableStateOf(false), { _: Any? -> }, 9).invoke(SelectedText(true, "tide", TextRange(14, 18), true))
        openHighlights()
        // "0%" is the highlight's place in the book, since the highlight is near the start of the
        // single chapter.
        screen.waitFor("the highlight listed") { screen.texts().containsAll(listOf("Highlights", "tide", "0%")) }
    }

    /** Delete on a listed highlight (ReaderCallback kind 0) removes it from the user's highlights. */
    @Test
    fun deleteOnAListedHighlightRemovesIt() {
        val layer = dataLayer("h2")
        // The bookmark is written straight into statsStore before the reader opens, so it is
        // listed without any selection on a page.
        layer.statsStore.updateBookmark("h2", Bookmark(0, 14, 17), true)
        showReader(layer, "h2")
        openHighlights()
        screen.waitFor("the highlight listed") { "tide" in screen.texts() }
        clickable("Delete bookmark", screen.nodes())!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The removal is read back from statsStore right after the click, with no wait.
        assertEquals(emptyList<Bookmark>(), layer.statsStore.getBookmarks("h2"))
    }

    /** Open on a listed highlight (HighlightCallback) opens the reader's route at the highlight's page. */
    @Test
    fun openOnAListedHighlightOpensTheReaderAtItsPlace() {
        val layer = dataLayer("h3")
        layer.statsStore.updateBookmark("h3", Bookmark(0, 5000, 5004), true)
        showReader(layer, "h3")
        openHighlights()
        screen.waitFor("the highlight listed") { clickable("Open bookmark", screen.nodes()) != null }
        clickable("Open bookmark", screen.nodes())!!.config[SemanticsActions.OnClick].action!!.invoke()
        val line = chapter.substring(chapter.lastIndexOf("Line", 5000)).substringBefore('\n')
        screen.waitFor("the highlight's page") {
            screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { text -> line in text && !text.startsWith("Line 1 of") } == true }
        }
    }

    /**
     * A user without premium who picks "Highlight" for a selected word on a page of the reader's route
     * (the page's chip, StateCallback kind 9, in the text's selection menu) gets the page's dialog;
     * its confirm (ReaderViewModelAction kind 1) navigates up, back to the page before the reader.
     */
    @Test
    fun highlightWithoutPremiumOffersADialogWhoseConfirmNavigatesUp() {
        val layer = dataLayer("h4")
        // The player is made on the activity before composing, as in showReader.
        val player = ViewModelProvider(screen.activity, viewModelFactory { initializer { PlayerViewModel(layer) } })[PlayerViewModel::class.java]
        // The text's selection menu as the platform's toolbar would get it.
        var menu: TextContextMenuDataProvider? = null
        // showTextContextMenu keeps the data provider that the selection menu hands over, then
        // suspends until cancelled, so the menu stays "open" without being drawn.
        val toolbar = object : TextContextMenuProvider {
            override suspend fun showTextContextMenu(dataProvider: TextContextMenuDataProvider) { menu = dataProvider; awaitCancellation() }
        }
        lateinit var navigator: AppNavigator
        screen.show {
            val navController = rememberNavController()
            navigator = remember(navController) { AppNavigator(navController, player) }
            // Providing the toolbar around the NavHost routes the reader page's selection menu to
            // the object above.
            CompositionLocalProvider(LocalTextContextMenuToolbarProvider provides toolbar) {
                NavHost(navController, startDestination = "before") {
                    composable("before") { Text("Before the reader") }
                    composable<ReaderConfig> { entry -> NavRouteContent(layer, null, navigator, 2)(this, entry, currentComposer, 0) }
                }
            }
        }
        screen.waitFor("the first page") { "Before the reader" in screen.texts() }
        // Navigating pushes the reader above the "before" page, so navigating up returns there.
        navigator.navController.navigate(ReaderConfig("h4", false, null, null))
        val page = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("Line 1 of the tide") == true } }
        screen.waitFor("the reader's page") { page() != null && "Before the reader" !in screen.texts() }
        // "tide" selected in the page's first line.
        page()!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        // Focus is requested before the selection is set, and selecting offsets 14 to 18 of the
        // first line is what brings the menu to the toolbar.
        page()!!.config[SemanticsActions.SetSelection].action!!.invoke(14, 18, false)
        screen.waitFor("the selection menu") { menu != null }
        // The Highlight entry is picked by label from the menu's components, skipping entries that
        // are not items.
        val highlight = menu!!.data().components.filterIsInstance<TextContextMenuItem>().first { it.label == "Highlight" }
        // The session's close does nothing, since no menu is shown on screen.
        highlight.onClick(object : TextContextMenuSession { override fun close() {} })
        // Without premium, Highlight brings up the dialog, whose OK is searched among the sheet's
        // nodes.
        screen.waitFor("the dialog") { clickable("OK", sheetNodes()) != null }
        clickable("OK", sheetNodes())!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Seeing the "before" page again shows that the confirm navigated up out of the reader
        // route.
        screen.waitFor("the page before the reader") { "Before the reader" in screen.texts() }
    }
}
