/*
 * Runs the app as the start command does: a deep link to book b1 over the stub catalogue, then
 * Read, Back, Play and the My books tab, each checked in the semantics tree or on the media
 * service's player. The local clickable helper takes the first node whose text equals the label
 * exactly and climbs to its clickable ancestor. The media service returned at the start gives the
 * test the player that Play drives.
 */
package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.media3.common.Player
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A run that starts as the start command does, over the catalogue of stubs/catalogue. */
@RunWith(RobolectricTestRunner::class)
class CatalogueRunTest {
    /** The start command's book link opens the book's page; Read shows its text; Play plays the catalogue's audio; then the My books tab opens. */
    @Test
    fun bookLinkReadsAndPlaysTheCataloguesBookAndMyBooksOpens() {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        // Kept so that the player state can be read once Play has been pressed.
        val service = MediaTestKit.startMediaService()
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        // Only the first node with the label is tried. If it has no clickable ancestor, the result
        // is null even when another node with the label has one.
        fun clickable(text: String): SemanticsNode? = screen.nodes()
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        screen.waitFor("the book's page") { "The Lighthouse Keeper" in screen.texts() && clickable("Play") != null }
        // Matches the reader's editable text by the book's first sentence. It is evaluated again
        // on each check.
        val firstPage = { screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.startsWith("The lamp was lit at dusk.") == true } }
        clickable("Read")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the book's first page") { firstPage() }
        // Back goes through the activity's dispatcher, as the system Back key does.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the page once the reader's page has gone (a click while the pages cross takes no effect).
        screen.waitFor("the book's page again") { !firstPage() && clickable("Play") != null }
        clickable("Play")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Its two tracks are a second each: playing, or played to the end.
        screen.waitFor("the book playing") { service.player?.player?.let { it.isPlaying || it.playbackState == Player.STATE_ENDED } == true }
        // The bottom bar's tab label, without a space.
        clickable("MyBooks")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Both labels must show, so that the My books screen is known to be in place.
        screen.waitFor("My books") { screen.texts().containsAll(listOf("Library", "In progress")) }
        screen.close()
    }
}
