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
    /** The page's Share hands the book's share text to the activity's share sheet. */
    @Test
    fun shareOpensTheShareSheetWithTheBook() {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        MediaTestKit.startMediaService()
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        val share = { screen.nodes().firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { "Share" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } } }
        screen.waitFor("the book's page") { "The Lighthouse Keeper" in screen.texts() && share() != null }
        share()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The Lighthouse Keeper"))
        screen.close()
    }
}
