/*
 * Drives listening mode from a launcher start over the stub catalogue. listen opens Home, taps the
 * card found by its author's text, opens the book's page and presses Play, then waits until the
 * player plays and the listening screen shows. One test pauses and seeks the media service's
 * player and reads the time-left text. The other picks a chapter in the chapters sheet, plays it,
 * and reads the saved place from the activity's progress store. Both tests share the screen and
 * service fields that listen sets, and tearDown closes the screen.
 */
package start

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import app.bookdata.TestBucket
import app.ui.TestScreen
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.FMediaLibraryService
import com.welnorio.services.MediaTestKit
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Listening mode from the launcher over the catalogue of stubs/catalogue (two chapters of 2 s of
 * audio a book, their text mapped at every half second; 4 s a book): Home's card, the book's page, Play.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that listening mode shows whole.
@Config(qualifiers = "h1200dp")
class ListeningModeTest {
    /**
     * Set only by listen. tearDown reads it, so a test that never calls listen fails in tearDown
     * with an uninitialized property.
     */
    private lateinit var screen: TestScreen
    private lateinit var service: FMediaLibraryService
    /**
     * Read afresh on every use, and throws if the service has no player yet.
     */
    private val player get() = service.player!!.player

    @After
    fun tearDown() = screen.close()

    /** The clickable that holds the first node that shows [text] or is described by it, among [nodes]. */
    private fun clickable(text: String, nodes: List<SemanticsNode> = screen.nodes()) = nodes
        .filter { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }

    /**
     * Throws a NullPointerException when no clickable matches, which fails the test at that step.
     */
    private fun click(text: String, nodes: List<SemanticsNode> = screen.nodes()) = clickable(text, nodes)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** The app from the launcher: Home's card of the book by [author] opens its page, whose Play opens listening mode, playing. */
    private fun listen(author: String, title: String) {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        // Started before the activity, so that its player exists for the repeat mode set just
        // below.
        service = MediaTestKit.startMediaService()
        // Under Robolectric the player plays what it has loaded at once, maybe to the book's end before
        // a look finds it playing: a chapter plays on, repeated.
        player.repeatMode = Player.REPEAT_MODE_ONE
        // A launcher MAIN intent, so the app opens on its start screen rather than on a book's
        // page.
        screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { clickable("Home") != null }
        click("Home")
        screen.waitFor("the book on Home") { clickable(author) != null }
        click(author)
        // The title check ensures the card opened this book's page and not another book's.
        screen.waitFor("the book's page") { title in screen.texts() && clickable("Play") != null }
        click("Play")
        // Chapter 1, Chapters and a Pause button all show only once listening mode is fully open.
        screen.waitFor("listening mode, playing") { player.isPlaying && screen.texts().containsAll(listOf("Chapter 1", "Chapters")) && clickable("Pause") != null }
    }

    /** The book's saved place (its chapter and position), through the activity's data layer. */
    private fun savedPlace(id: String) = ((screen.activity as FabulyActivity).viewModel.value as AppViewModel)._state.value!!.dataLayer.progressCoordinator
        .let { runBlocking { it.loadIndex() } }.selectById(id).executeAsOneOrNull()?.let { it.current_section_id to it.current_position_in_milliseconds }

    /**
     * Listening mode's time left is the book's length (4 s) less the share listened: all of it at
     * the first chapter's start, 3 s at its second text mark (a quarter of the book's text), 2 s at its third.
     */
    @Test
    fun timeLeftIsTheBooksLengthAndFallsAsItPlays() {
        listen("Ann Field", "The Lighthouse Keeper")
        // The app's media controller takes a paused position from the session only when it is newer
        // than its own play(): the clock moves on first (HomeScreenTest).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // Paused, so that the time-left text stays at each seek position while the wait reads it.
        player.pause()
        player.seekTo(0, 0)
        screen.waitFor("the whole book left") { "4s left" in screen.texts() }
        // Chapter 0 at 1000 ms is one second into the book's 4 s, so 3 s are left.
        player.seekTo(0, 1_000)
        screen.waitFor("three quarters of the book left") { "3s left" in screen.texts() && "4s left" !in screen.texts() }
        // At 1500 ms, 2 s are left. The old value's absence shows that the text has updated.
        player.seekTo(0, 1_500)
        screen.waitFor("less of the book left") { "2s left" in screen.texts() && "3s left" !in screen.texts() }
    }

    /**
     * Chapter 2 tapped in the chapters sheet pauses the book; Play then plays chapter 2 from its start
     * (the media service's player on its item), and the saved place follows the player there.
     */
    @Test
    fun playAfterAChapterTapPlaysThatChapter() {
        listen("Tom Reyes", "Red Harbour")
        // The chapters sheet opens from the Chapters button, and its rows are then searched only
        // among the sheet's nodes.
        click("Chapters")
        screen.waitFor("the chapters sheet") { clickable("Chapter 2", screen.sheetNodes()) != null }
        click("Chapter 2", screen.sheetNodes())
        screen.waitFor("the sheet closed and the book paused") { screen.sheetNodes().isEmpty() && !player.playWhenReady && clickable("Play") != null }
        // The place is saved as the pair of section id 1 and position 0.
        screen.waitFor("chapter 2's start saved") { savedPlace("b2") == (1L to 0L) }
        click("Play")
        // Chapter 2 is media item index 1.
        screen.waitFor("chapter 2 playing") { player.currentMediaItemIndex == 1 && player.playWhenReady }
        // A position above 0 in section 1 shows that saving followed the playing player. A null
        // position counts as 0.
        screen.waitFor("the saved place in chapter 2, past its start") { savedPlace("b2").let { it?.first == 1L && (it.second ?: 0) > 0 } }
    }
}
