/*
 * Opens the app on its Search tab under Robolectric and checks the results of typed queries, the
 * author page and where the results lead. startOnSearch must run first in each test. It loads
 * stubs/catalogue into TestBucket, overwrites books_metadata.json so that every Mia Stone in it
 * becomes Ann Field, starts the media service and opens the activity, then waits for the search
 * field. Queries are typed by invoking the field's SetText action, and nodes are clicked by
 * invoking their click action. Result order is read from the order of screen.texts().
 */
package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bookdata.TestBucket
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * The Search tab from the launcher, over stubs/catalogue with b3 written by b1's author (Ann Field,
 * in the creators file):
 * the data layer's SearchManager answers (no Functions host, so without the query's embedding).
 */
@RunWith(RobolectricTestRunner::class)
class SearchFromLauncherTest {
    /**
     * Set by startOnSearch, which every test calls first; tearDown closes it.
     */
    private lateinit var screen: TestScreen

    @After
    fun tearDown() = screen.close()

    private fun startOnSearch() {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        // Put after the loop, so it overwrites the copied file under the same key. With every Mia
        // Stone renamed, Ann Field has two books, The Lighthouse Keeper and A Walk in the Woods,
        // as the tests expect.
        TestBucket.put("books_metadata.json", File("stubs/catalogue/books_metadata.json").readText().replace("Mia Stone", "Ann Field").toByteArray())
        MediaTestKit.startMediaService()
        // The intent names its class explicitly, so no launcher category is needed to reach the
        // activity.
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { clickable("Search") != null }
        // Fails at once if the Search label has no enabled clickable ancestor.
        clickable("Search")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the search field") { field() != null }
    }

    /**
     * The first node with a SetText action; the code takes the search field to be the only
     * editable node on the Search tab.
     */
    private fun field() = screen.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    /**
     * SetText replaces the whole field, so each call is a fresh query: typing zxqvj after ann
     * field searches zxqvj alone.
     */
    private fun type(text: String) = field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** The enabled clickable node that holds [text]. */
    private fun clickable(text: String): SemanticsNode? = screen.nodes()
        .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in node.config } }

    /**
     * Depth first: the node's own texts, then each child's in order, so the author row gives
     * [Authors, Ann Field].
     */
    private fun textsUnder(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::textsUnder)

    /**
     * All the catalogue's titles; filtering screen texts by this set gives the books in their
     * screen order.
     */
    private val titles = setOf("The Lighthouse Keeper", "Red Harbour", "A Walk in the Woods")

    @Test
    fun aMisspeltTitleFindsTheBookWhoseResultOpensItsPage() {
        startOnSearch()
        // One letter missing: no title contains it, the fuzzy match finds the book first.
        type("lighthose keeper")
        screen.waitFor("the misspelt title's book") { "The Lighthouse Keeper" in screen.texts() }
        // The first title on screen is the top result, so this checks that the misspelt book ranks
        // above the other two.
        assertEquals("The Lighthouse Keeper", screen.texts().first { it in titles })
        clickable("The Lighthouse Keeper")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Add to My books together with the title marks the opened book's page.
        screen.waitFor("the book's page") { "Add to My books" in screen.texts() && "The Lighthouse Keeper" in screen.texts() }
    }

    @Test
    fun anAuthorsNameShowsTheAuthorRowAndTheirBooksAndNonsenseFindsNothing() {
        startOnSearch()
        type("ann field")
        // The row: the Authors chip beside the author's name, one clickable row.
        screen.waitFor("the author row") { clickable("Authors")?.let(::textsUnder) == listOf("Authors", "Ann Field") }
        // Both of her books come before any other.
        assertEquals(setOf("The Lighthouse Keeper", "A Walk in the Woods"), screen.texts().filter { it in titles }.take(2).toSet())
        // A query that matches no title or author: each search starts from no results, so none stay.
        type("zxqvj")
        // Waits until neither a title nor the Authors chip is left from the earlier ann field
        // results.
        screen.waitFor("no results") { screen.texts().none { it in titles || it == "Authors" } }
    }

    @Test
    fun theAuthorRowOpensTheAuthorsPageWithBioAndLinkWhoseBookOpensItsPage() {
        startOnSearch()
        type("ann field")
        screen.waitFor("the author row") { clickable("Authors") != null }
        clickable("Authors")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The creator's page: her name and role, then her books, no other.
        screen.waitFor("the author's page") { "Written by Ann Field" in screen.texts() && screen.texts().count { it in titles } == 2 }
        // Her name comes before her role: these are the first two of the filtered texts in screen
        // order.
        assertEquals(listOf("Ann Field", "Author"), screen.texts().filter { it == "Ann Field" || it == "Author" }.take(2))
        assertEquals(setOf("The Lighthouse Keeper", "A Walk in the Woods"), screen.texts().filter { it in titles }.toSet())
        // Her bio and link under her name, from stubs/catalogue's creators file (by her name: the books
        // name authors by name); the link opens.
        val bio = "Ann Field writes of the sea and the people who keep watch over it."
        val link = "https://annfield.example"
        screen.waitFor("the author's bio and link") { bio in screen.texts() && link in screen.texts() }
        // An order check: name, role, bio and then link, each taken as its first match in screen
        // order.
        assertEquals(listOf("Ann Field", "Author", bio, link), screen.texts().filter { it in setOf("Ann Field", "Author", bio, link) }.take(4))
        // Fails at once unless the link text has an enabled clickable ancestor.
        clickable(link)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Robolectric records started activities on the application's shadow instead of launching
        // them; this takes the next recorded intent.
        val opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Action and data are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.dataString)
        // Her second book, reached from her page rather than from the search results.
        clickable("A Walk in the Woods")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the book's page") { "Add to My books" in screen.texts() && "A Walk in the Woods" in screen.texts() }
    }
}
