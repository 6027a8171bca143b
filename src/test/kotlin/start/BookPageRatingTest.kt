/*
 * Drives book b1's page, opened by its deep link, in two ways. A signed-in user taps a star,
 * writes and posts a review, and sees it listed and, after reopening, under the chosen name. A
 * guest uses the reader's text toolbar and gets the sign-in notice. bookPage loads the stub
 * catalogue into the test bucket, starts the media service, launches the activity and waits for
 * the page. shown and texts read the Compose semantics tree: shown finds clickables by their text,
 * and texts flattens all text. Review form fields are filled through their SetText actions, and
 * the posted rating is read from the route's ReviewsViewModel.
 */
package start

import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bookdata.TestBucket
import app.reviews.ReviewsViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The sign-in notice and the rating section of a book's page (b1 of stubs/catalogue, opened by its link), as a guest and signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BookPageRatingTest {
    /**
     * Runs after each test, so the signed-in user from one test cannot carry over into the guest
     * test.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * The book's address, percent-encoded into the _dl parameter.
     */
    private val link = "https://app.links.example/s?_dl=" + Uri.encode("https://app.links.example/books/b1")

    /**
     * The media service is started before the activity, so the page's Read and Play have a service
     * to use.
     */
    private fun bookPage(): TestScreen {
        File("stubs/catalogue").walkTopDown().filter { it.isFile }.forEach { TestBucket.put(it.relativeTo(File("stubs/catalogue")).path, it.readBytes()) }
        MediaTestKit.startMediaService()
        val screen = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        // Waits for both the title and a clickable Read, so that callers can click Read at once.
        screen.waitFor("the book's page") { "The Lighthouse Keeper" in screen.texts() && shown(screen.nodes(), "Read") != null }
        return screen
    }

    /** The clickable that holds the first node among [nodes] that shows [text]. */
    private fun shown(nodes: List<SemanticsNode>, text: String) = nodes.filter { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        .firstNotNullOfOrNull { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }

    /**
     * Every text of every node in one list, so that a check can test membership without knowing
     * which node holds the text.
     */
    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * A signed-in user taps the third star of the page's "Rate this book": the write-review form
     * opens; with a text and another display name, Post saves the review with that rating, which the
     * page then lists, its button now "Edit review", and under the chosen name once the page opens again.
     */
    @Test
    fun signedInUserRatesAndReviewsTheBook() {
        // URL-safe, unpadded, unwrapped Base64 of a JSON claims object with a subject and a name.
        // It becomes the middle part of the three-part token passed as the Google ID token.
        val claims = Base64.encodeToString("""{"sub":"reader","name":"Ada Lovelace"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The returned task is not awaited. The waits that follow run the looper while the page
        // opens.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.$claims.sig", null))
        val screen = bookPage()
        screen.waitFor("the rating section") { "Rate this book" in screen.texts() && "Write a review" in screen.texts() }
        // Star buttons are clickables with a child described as a filled star, listed in tree
        // order. Index 2 is the third star.
        val stars = screen.nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { "Star Filled Icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        stars[2].config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the form") { "Post" in screen.sheetNodes().texts() }
        // The form's last editable field takes the review text, and its first takes the display
        // name.
        screen.sheetNodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A fine listen"))
        screen.sheetNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ada L"))
        // Post is pressed only after both values show as editable text in the sheet, so the saved
        // review holds both.
        screen.waitFor("the review in the form") { screen.sheetNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.containsAll(listOf("A fine listen", "Ada L")) }
        shown(screen.sheetNodes(), "Post")!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the review on the page") { "A fine listen" in screen.texts() && "Edit review" in screen.texts() }
        // The review's rating is the tapped star's (the 0-10 scale: three stars are 6).
        val reviews = screen.routeViewModels<ReviewsViewModel>().single()
        // Tapping the third star must give a rating of 6.
        assertEquals(6, reviews.uiState.value.ownRating)
        // The page's view model read the name when it opened; the page opened again from Home shows the chosen one.
        shown(screen.nodes(), "Home")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Home's card for this book is found by its author's name. It is looked up again on each
        // call, because the tree changes.
        val card = { shown(screen.nodes(), "Ann Field") }
        // "Rate this book" being gone shows that the book's page has left.
        screen.waitFor("Home") { "Rate this book" !in screen.texts() && card() != null }
        card()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The name is followed by a separator in one text, so the check matches that exact string.
        screen.waitFor("the review under the chosen name") { "A fine listen" in screen.texts() && "Ada L · " in screen.texts() }
        screen.close()
    }

    /**
     * A guest long-presses the reader page's first word and taps Look up in the text's floating
     * toolbar: the sign-in notice shows (its button the composable label of ComposeLambda2 kind 10),
     * and Back closes it.
     */
    @Test
    fun guestsLookUpShowsTheSignInNotice() {
        val screen = bookPage()
        // Read opens the reader, whose page is the editable text that starts with the book's
        // opening words.
        shown(screen.nodes(), "Read")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val page = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.startsWith("The lamp") == true } }
        screen.waitFor("the reader's page") { page() != null }
        // The reader's top bar lies over the page's first line: a tap in the middle of the page hides it.
        screen.hideReaderBar { screen.nodes().any { "Menu" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // A long press on the page's first word selects it, and the floating toolbar's Look up is tapped.
        screen.chooseFromTextToolbar(page, "Look up")
        // The notice shows in a sheet, so its text is looked for only among the sheet's nodes.
        screen.waitFor("the sign-in notice") { "It is necessary to log in in settings to use those features." in screen.sheetNodes().texts() }
        assertTrue("Log in" in screen.sheetNodes().texts())
        // Back is sent to the latest dialog directly, and an empty sheet plus the reader page
        // still present confirm that the notice closed.
        ShadowDialog.getLatestDialog().onBackPressed()
        screen.waitFor("the notice closed") { screen.sheetNodes().isEmpty() && page() != null }
        screen.close()
    }
}
