package start

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.ActionMode
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bookdata.TestBucket
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The sign-in notice and the rating section of a book's page (b1 of stubs/catalogue, opened by its link), as a guest and signed in. */
@RunWith(RobolectricTestRunner::class)
class BookPageRatingTest {
    private fun bookPage(): TestScreen {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        MediaTestKit.startMediaService()
        val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the book's page") { "The Lighthouse Keeper" in screen.texts() && clickable(screen.nodes(), "Read") != null }
        return screen
    }

    /** The clickable node among [nodes] with a child that shows [text]. */
    private fun clickable(nodes: List<SemanticsNode>, text: String) =
        nodes.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }

    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * A guest long-presses the reader page's first word and taps Look up in the text's floating
     * toolbar: the sign-in notice shows (its button the composable label of ComposeLambda2 kind 10),
     * and Back closes it.
     */
    @Test
    fun guestsLookUpShowsTheSignInNotice() {
        val screen = bookPage()
        clickable(screen.nodes(), "Read")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val page = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.startsWith("The lamp") == true } }
        screen.waitFor("the reader's page") { page() != null }
        // A long press on the page's first word selects it, and the floating toolbar shows.
        val view = screen.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val at = page()!!.boundsInWindow.let { floatArrayOf(it.left + 10f, it.top + 10f) }
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
        var frames = 0
        screen.waitFor("a long press") { ++frames > 60 }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0))
        val decor = screen.activity.window.decorView
        val toolbar = { decor.javaClass.getDeclaredField("mFloatingActionMode").apply { isAccessible = true }.get(decor) as ActionMode? }
        screen.waitFor("the text toolbar") { toolbar()?.menu?.let { menu -> (0 until menu.size()).any { menu.getItem(it).title == "Look up" } } == true }
        val menu = toolbar()!!.menu
        menu.performIdentifierAction((0 until menu.size()).map(menu::getItem).first { it.title == "Look up" }.itemId, 0)
        screen.waitFor("the sign-in notice") { "It is necessary to log in in settings to use those features." in screen.sheetNodes().texts() }
        assertTrue("Log in" in screen.sheetNodes().texts())
        ShadowDialog.getLatestDialog().onBackPressed()
        screen.waitFor("the notice closed") { screen.sheetNodes().isEmpty() && page() != null }
        screen.close()
    }
}
