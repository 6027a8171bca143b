/*
 * Drives the app under Robolectric from a launcher intent to a book's reader and checks when the
 * reader's top bar exists. It acts only through Compose semantics: a label is found by its text or
 * content description, its nearest ancestor with a click action is taken, and that action is
 * invoked directly. The catalogue, the billing purchases and the media service are all set up
 * before TestScreen starts the activity. Every step waits with screen.waitFor for the state it
 * needs before it acts. tearDown closes the screen and resets PlayBillingStandIn, whose purchases
 * are set on the object itself and so would outlive this test.
 */
package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.ui.TestScreen
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's top bar, from the launcher over the catalogue of stubs/catalogue, for a premium user. */
@RunWith(RobolectricTestRunner::class)
class ReaderTopBarTest {
    /**
     * Assigned only inside the test, once the catalogue, billing and media service are ready;
     * tearDown expects it to be set.
     */
    private lateinit var screen: TestScreen

    @After
    fun tearDown() {
        screen.close()
        PlayBillingStandIn.reset()
    }

    /** The clickable that holds the first node among [nodes] that shows [text] or is described by it. */
    private fun clickable(nodes: List<SemanticsNode>, text: String) = nodes
        .filter { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }

    /**
     * Throws when the lookup found nothing (the !!) or the node has no click action, since
     * SemanticsConfiguration's get fails on a missing key, so a wrong label fails the test at once
     * instead of doing nothing.
     */
    private fun click(node: SemanticsNode?) = node!!.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * A node may carry several text pieces; they are flattened in node order, and nodes without
     * text add nothing.
     */
    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * The bar is recognised by its Menu label, so null means it is hidden; every check on the bar
     * is a null test on this.
     */
    private fun bar() = clickable(screen.nodes(), "Menu")

    /**
     * Read on a book's page shows the reader's top bar; a tap in the middle of the page hides it,
     * another shows it; its button opens the main sheet, whose Highlights opens the highlights
     * screen with the word the user highlighted and whose Font opens the font sheet; a page turn
     * hides the bar.
     */
    @Test
    fun theTopBarOpensTheMainSheetAndShowsWithTheMiddleTap() {
        // Each file is stored under its path relative to stubs/catalogue, so
        // stubs/catalogue/featured_today/featured_today.json becomes
        // featured_today/featured_today.json.
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        // Billing answers with the user's subscription.
        PlayBillingStandIn.purchases = listOf(Purchase(listOf("premium"), "token"))
        MediaTestKit.startMediaService()
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { clickable(screen.nodes(), "Home") != null }
        // Home is tapped rather than assumed, so the category rows are on screen whichever tab the
        // app opened on.
        click(clickable(screen.nodes(), "Home"))
        // b1's card in its category row (its author's name).
        screen.waitFor("the book on Home") { clickable(screen.nodes(), "Ann Field") != null }
        // The author's name matches a text inside the card, and clickable walks up to the card's
        // clickable ancestor.
        click(clickable(screen.nodes(), "Ann Field"))
        // The title and a clickable Read together mark the book's page.
        screen.waitFor("the book's page") { "The Lighthouse Keeper" in screen.texts() && clickable(screen.nodes(), "Read") != null }
        click(clickable(screen.nodes(), "Read"))
        // A lambda, so each call reads the current tree: the reader page is the editable text that
        // starts with the book's opening words, and it gives null once another screen replaces the
        // reader.
        val page = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.startsWith("The lamp") == true } }
        screen.waitFor("the reader's page and its top bar") { page() != null && bar() != null }

        // The middle of the page hides the bar and shows it again.
        screen.hideReaderBar { bar() != null }
        // The page's first word, long-pressed, is selected, and the text toolbar's Highlight keeps it.
        screen.chooseFromTextToolbar(page, "Highlight")
        // Position 0.5f is the middle of the page, which toggles the bar; 0.9f further on turns
        // the page instead.
        screen.tapReaderPage(0.5f)
        screen.waitFor("the bar shown") { bar() != null }
        // The bar's button opens the main sheet, whose Highlights lists the highlight.
        click(bar())
        // Looked up among the sheet's nodes only, so a Highlights text elsewhere on screen cannot
        // match.
        screen.waitFor("the main sheet's Highlights") { clickable(screen.sheetNodes(), "Highlights") != null }
        click(clickable(screen.sheetNodes(), "Highlights"))
        // Three things at once: the sheet is closed, the screen lists the highlighted first word
        // The under its Highlights title, and the reader page is gone.
        screen.waitFor("the highlight listed") { screen.sheetNodes().isEmpty() && screen.texts().containsAll(listOf("Highlights", "The")) && page() == null }
        // Back goes through the activity's dispatcher, as the system back key does; the next wait
        // also checks that the Highlights screen has left.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.waitFor("the reader's page again") { page() != null && bar() != null && "Highlights" !in screen.texts() }

        // A page turn hides the bar.
        screen.tapReaderPage(0.9f)
        // The page turn alone must remove the Menu clickable, with no middle tap.
        screen.waitFor("the bar hidden by the page turn") { bar() == null }
        // Shown again, the bar's button opens the main sheet, whose Font opens the font sheet.
        screen.tapReaderPage(0.5f)
        screen.waitFor("the bar shown again") { bar() != null }
        click(bar())
        screen.waitFor("the main sheet's Font") { clickable(screen.sheetNodes(), "Font") != null }
        click(clickable(screen.sheetNodes(), "Font"))
        // A font name listed in the sheet shows that the font sheet, not the main sheet, is open.
        screen.waitFor("the font sheet") { "MERRIWEATHER" in screen.sheetNodes().texts() }
    }
}
