/*
 * Checks that a deep link to a book opens that book's page only once. The test puts the catalogue,
 * the book's metadata and its body in the test bucket and starts the media service, as Android
 * would. It then launches the activity with the wrapped link and waits for the page's summary. A
 * second, plain launch in the same process must settle on the start tab without showing that page
 * again.
 */
package app.screen

import android.content.Intent
import android.net.Uri
import app.bookdata.TestBucket
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import kotlinx.serialization.serializer
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main content's navigation host (PlayerBody) and its deep-link effect (SuspendWork kind 4). */
@RunWith(RobolectricTestRunner::class)
class MainContentTest {
    /**
     * A book's link opens the book's page once: the activity started anew (the app's data layer and
     * last link stay) shows its start tab, not the page again.
     */
    @Test
    fun aBooksLinkOpensItsPageOnce() {
        MediaTestKit.startMediaService()
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"l1","title":"Lantern","author":"Ann"}]}""")
        TestBucket.put("l1/metadata.json", """{"summary":"A light","numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        TestBucket.put("l1/l1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("l1", "Lantern", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))))
        val application = RuntimeEnvironment.getApplication()
        // The book's URL is percent-encoded into the _dl query parameter of an outer link, so the
        // page appears only if the activity takes the inner URL out of that parameter and routes
        // to book l1.
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/l1")
        val first = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(application, FabulyActivity::class.java.name))
        first.waitFor("the book's page") { "A light" in first.texts() }
        first.close()
        // A plain ACTION_MAIN intent carries no link, so only a leftover of the first link could
        // bring the page back.
        val again = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, FabulyActivity::class.java.name))
        again.waitFor("the start tab") { "Continue" in again.texts() }
        // The start tab can show before a repeated link's effect would run. The predicate counts
        // its own calls, so thirty more frames are driven before the page's absence is checked.
        var frames = 0
        again.waitFor("the link's effect") { ++frames > 30 }
        assertFalse(again.texts().toString(), "A light" in again.texts())
        again.close()
    }
}
