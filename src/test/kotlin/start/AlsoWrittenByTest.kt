/*
 * Opens book b1's page through a deep link, with the catalogue's author renamed so that b1 and b3
 * share an author. It checks that the page's also-written-by row shows the other book, and that
 * clicking that card opens its page. The card is found by its author text and then by climbing to
 * its nearest clickable ancestor. The click goes through the semantics OnClick action, not a touch
 * event. Every condition is polled through TestScreen.waitFor, which lets the looper run between
 * checks.
 */
package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.annotation.Config

/** A book's page (tall, so its rows are in view) lists its author's other books; over stubs/catalogue, with b3 written by b1's author. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AlsoWrittenByTest {
    @Test
    fun authorsOtherBookOpensItsPage() {
        // Copies every file under stubs/catalogue into the test bucket at its relative path, so
        // the app's catalogue requests are served from these files.
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        // Overwrites the metadata that was just copied. String.replace changes every occurrence,
        // so every book by the old author is credited to the new one.
        TestBucket.put("books_metadata.json", File("stubs/catalogue/books_metadata.json").readText().replace("Mia Stone", "Ann Field").toByteArray())
        MediaTestKit.startMediaService()
        // The book's address is percent-encoded into the _dl parameter of the link address, and
        // the activity receives the link as an ACTION_VIEW intent.
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        // The row's card shows the book's author and stats under its cover; its click is on the card.
        val card = {
            screen.nodes().filter { "Ann Field" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        // Home (whose rows show b1's card by the same author) has left once its featured card is gone.
        screen.waitFor("the author's other book on b1's page") { "Featured Today" !in screen.texts() && "Also written by Ann Field" in screen.texts() && card() != null }
        // The lambda runs again here, so the card is the one in the current tree and not the node
        // found during the wait.
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Another book's page in place of b1's (as a home row's card opens one, HomeScreenTest).
        screen.waitFor("b3's page") { "A keeper and her lamp on a foggy coast." !in screen.texts() && "Add to My books" in screen.texts() }
        screen.close()
    }
}
