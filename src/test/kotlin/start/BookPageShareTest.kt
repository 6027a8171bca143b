/*
 * Checks that book b1's page, opened through its deep link over the stub catalogue, shares the
 * book. Both the page's Share and the Share in listening mode's main sheet must start a chooser
 * around an ACTION_SEND intent whose text names the book. bookPage prepares the test bucket and
 * the media service, launches the activity and waits for a clickable Play. assertSharedTheBook
 * reads the intent the activity started from its Robolectric shadow. The listening test opens the
 * main sheet through the reader route's view model rather than through taps.
 */
package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.dictionary.ui.SettingsMenuState
import app.reader.ReaderViewModel
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A book's page, opened by the start command's book link, over the catalogue of stubs/catalogue. */
@RunWith(RobolectricTestRunner::class)
class BookPageShareTest {
    /** The activity on the book's page. */
    private fun bookPage(): TestScreen {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        MediaTestKit.startMediaService()
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        // Waiting for Play as well as the title means that the listening test can press Play as
        // soon as this returns.
        screen.waitFor("the book's page") { "The Lighthouse Keeper" in screen.texts() && clickable(screen.nodes()) { "Play" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } != null }
        return screen
    }

    /** The clickable node among [nodes] with a child that [child] picks. */
    private fun clickable(nodes: List<SemanticsNode>, child: (SemanticsNode) -> Boolean) =
        nodes.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any(child) }

    /** The activity's share sheet was opened over the book's share text. */
    private fun assertSharedTheBook(screen: TestScreen) {
        // Robolectric's nextStartedActivity takes the oldest started intent off the shadow's
        // queue, so each share is checked against the intent it started.
        val chooser = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT. The typed getParcelableExtra
        // overload needs API 33 or later.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The Lighthouse Keeper"))
    }

    /** The page's Share hands the book's share text to the activity's share sheet. */
    @Test
    fun shareOpensTheShareSheetWithTheBook() {
        val screen = bookPage()
        // On the page, Share is an icon matched by its content description. In the sheet it is
        // matched by its text.
        val share = { clickable(screen.nodes()) { "Share" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        screen.waitFor("the page's Share") { share() != null }
        share()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertSharedTheBook(screen)
        screen.close()
    }

    /** Listening mode's main sheet's Share (the reader route's view model over the activity's data layer) shares the book too. */
    @Test
    fun listeningShareOpensTheShareSheetWithTheBook() {
        val screen = bookPage()
        clickable(screen.nodes()) { "Play" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The reader route's view model.
        val reader = { screen.routeViewModels<ReaderViewModel>().firstOrNull() }
        // The view model exists before its state is filled, so the wait checks that the state's
        // title is this book.
        screen.waitFor("listening mode") { reader()?.uiState?.value?.title == "The Lighthouse Keeper" }
        // Setting MAIN on the view model opens the main sheet directly, without a tap.
        reader()!!.setPlayerState(SettingsMenuState.MAIN)
        val share = { clickable(screen.sheetNodes()) { "Share" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        screen.waitFor("the main sheet's Share") { share() != null }
        share()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertSharedTheBook(screen)
        screen.close()
    }
}
