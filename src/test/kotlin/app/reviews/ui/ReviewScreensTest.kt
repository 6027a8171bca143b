/*
 * Robolectric UI tests of the review screens: the write-review form shown on its own, and the
 * details page, all reviews and the report sheet reached from a search in the main screen.
 * `dataLayer` fills the test bucket with the catalogue's book "Sea", its reviews and optional
 * rating fields, and waits for the layer to map it. `showDetails` then searches and opens the
 * page. Nodes are found in the semantics tree, or in the sheet's nodes for the form and report
 * sheet, and clicked through their actions. `tearDown` signs out of Firebase, cancels the scope
 * and closes the screen after each test.
 */
package app.reviews.ui

import app.player.ReaderViewModel as PlayerViewModel
import android.util.Base64
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.bookdata.TestBucket
import app.fetch.ReaderViewModel
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import app.navigation.Tab
import app.review.ScreenStyles
import app.review.WriteReviewViewModel
import app.ui.TestScreen
import bookmodels.BookIdId
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.welnorio.services.MediaTestKit
import home.MainScreen
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reviews on a book's details page (the main screen's graph), all reviews, the report sheet and the write-review form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ReviewScreensTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val screen = TestScreen()

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        screen.close()
    }

    /**
     * Each review is a JSON object written as a JSON string literal inside the metadata's review
     * list; the display name is the user id followed by "-name".
     */
    private fun review(rating: Int, text: String, user: String) =
        "\"{\\\"ratingValue\\\":$rating,\\\"reviewText\\\":\\\"$text\\\",\\\"anonymizedUserId\\\":\\\"$user\\\",\\\"displayName\\\":\\\"$user-name\\\"}\""

    /** The data layer as the app builds it, once the catalogue's book "Sea" and its reviews are in. */
    private fun dataLayer(vararg reviews: String, ratings: String = ""): ReaderViewModel {
        MediaTestKit.startMediaService()
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"s1","title":"Sea","author":"Ann"$ratings}]}""")
        // The star counts are fixed at one four-star rating, whatever reviews are passed.
        TestBucket.put("s1/metadata.json", """{"summary":"A voyage","reviews":[${reviews.joinToString(",")}],""" +
            """"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":1,"numberOfFiveStars":0}""")
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope, Files.createTempDirectory("books").toFile().path)
        // Only once the layer has mapped s1 can the search find it.
        MediaTestKit.idleUntil { BookIdId("s1") in layer.staticDataRepository.processedMetadata.value }
        return layer
    }

    /** The main screen on the Search tab; the book found by its title opens its details page. */
    private fun showDetails(layer: ReaderViewModel) {
        screen.show { MainScreen.content(layer, null, Tab.Search, "") }
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Sea"))
        screen.waitFor("the search result") { "Sea" in screen.texts() }
        // The first clickable whose child shows "Sea" is the search result.
        click(screen.nodes(), "Sea")
    }

    /**
     * Nodes of the screen's sheet, where the form, the discard dialog and the report sheet show.
     */
    private fun sheetNodes() = screen.sheetNodes()

    /**
     * Flattens the nodes' texts; nodes with no text add nothing.
     */
    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Clicks the clickable node among [nodes] with a child that holds [text] (as text or description). */
    private fun click(nodes: List<SemanticsNode>, text: String, index: Int = 0) =
        nodes.filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { c ->
                text in c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ||
                    text in c.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        }[index].config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * A signed-in reader rates the book with four stars, writes a review and picks a display name in
     * the form; the book's details page lists the review first, under the chosen name.
     */
    @Test
    fun writtenReviewIsShownOnTheDetailsPage() {
        val claims = """{"sub":"reader","name":"Ada Lovelace"}"""
        // The token has three dot-separated parts, and its middle part is the claims in URL-safe
        // base64 without padding or line breaks.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
            "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig", null))
        val layer = dataLayer()
        val form = WriteReviewViewModel(BookIdId("s1"), 0.0, layer)
        screen.show { ScreenStyles.writeReviewScreen(null, form, AppNavigator(rememberNavController(), PlayerViewModel(layer)), currentComposer, 0) }
        // "Post" in the sheet marks the form as shown.
        screen.waitFor("the form") { "Post" in sheetNodes().texts() }
        assertTrue(sheetNodes().texts().containsAll(listOf("Display name", "What did you enjoy most about the narration or story?")))
        // The last text field is the review's text.
        sheetNodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A fine listen"))
        // The name field (the first) is seeded with the account's name; the reader picks another.
        sheetNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ada L"))
        // Index 3 is the fourth clickable star, the four-star rating.
        click(sheetNodes(), "Star Filled Icon", 3)
        // Both edited texts must show in the fields before "Post" is clicked, so the post carries
        // them.
        screen.waitFor("the review's text and name in the form") {
            sheetNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.containsAll(listOf("A fine listen", "Ada L"))
        }
        click(sheetNodes(), "Post")

        // The details page is shown on the same screen after the post, over the same layer.
        showDetails(layer)
        screen.waitFor("the review on the details page") { "A fine listen" in screen.texts() }
        // The chosen name, not the account's, heads the review, followed by the separator.
        assertTrue("Ada L · " in screen.texts())
        // "AL" is the initials of both the chosen name and the account's name.
        assertTrue("AL" in screen.texts())
    }

    /** Closing the form asks whether to discard the review (the discard dialog's title and text). */
    @Test
    fun closingTheFormAsksToDiscardTheReview() {
        val layer = dataLayer()
        val form = WriteReviewViewModel(BookIdId("s1"), 0.0, layer)
        screen.show { ScreenStyles.writeReviewScreen(null, form, AppNavigator(rememberNavController(), PlayerViewModel(layer)), currentComposer, 0) }
        screen.waitFor("the form") { "Cancel" in sheetNodes().texts() }
        // Cancel is the form's close action, which opens the discard dialog and does not close at
        // once.
        click(sheetNodes(), "Cancel")
        screen.waitFor("the discard dialog") {
            sheetNodes().texts().containsAll(listOf("Discard review?", "Are you sure you want to discard your review? Your changes will be lost."))
        }
    }

    /** More than three reviews: the details page shows three and opens all of them, under the ratings header. */
    @Test
    fun allReviewsOpenFromTheDetailsPage() {
        // Four reviews, rated 8, 6, 4 and 2, by u1 to u4.
        val layer = dataLayer(review(8, "One", "u1"), review(6, "Two", "u2"), review(4, "Three", "u3"), review(2, "Four", "u4"))
        showDetails(layer)
        screen.waitFor("the reviews section") { "See all reviews" in screen.texts() }
        // Only the first three reviews show on the details page, so the fourth's text is absent.
        assertTrue("Four" !in screen.texts())
        click(screen.nodes(), "See all reviews")
        // The all reviews screen shows the ratings header and the first reviewer's name.
        screen.waitFor("all reviews") { "Ratings and reviews" in screen.texts() && "u1-name · " in screen.texts() }
    }

    /** The ratings header above all reviews shows the book's average rating (halved, one decimal) over its count of ratings. */
    @Test
    fun ratingsHeaderShowsTheAverageRating() {
        // An average of 7.3 over 4 ratings is added to the catalogue's entry.
        val layer = dataLayer(review(8, "One", "u1"), review(6, "Two", "u2"), review(4, "Three", "u3"), review(2, "Four", "u4"),
            ratings = ""","averageRating":7.3,"numberOfRatings":4""")
        showDetails(layer)
        screen.waitFor("the reviews section") { "See all reviews" in screen.texts() }
        click(screen.nodes(), "See all reviews")
        // The header shows the count of ratings, and "See all reviews" gone means the details page
        // has been left.
        screen.waitFor("the ratings header") { "4 Ratings" in screen.texts() && "See all reviews" !in screen.texts() }
        // 7.3 halved is 3.65, shown to one decimal as 3.6.
        assertTrue("3.6" in screen.texts())
    }

    /** A review's menu opens the report sheet with the report's text: the book, the reviewer and the review. */
    @Test
    fun reviewIsReported() {
        val layer = dataLayer(review(8, "Lovely", "u9"))
        showDetails(layer)
        screen.waitFor("the review") { "Lovely" in screen.texts() }
        // The review's menu button is the clickable beside its reviewer's name.
        val name = screen.nodes().first { "u9-name · " in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The name's siblings form the review's header row.
        val row = name.parent!!.children
        // Drops the siblings before the name; the first clickable left after it is the review's
        // menu button.
        row.drop(row.indexOfFirst { it.id == name.id }).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the report sheet") { sheetNodes().texts().any { "- Text: Lovely" in it } }
        // Exactly one sheet text holds the reported review's text.
        val report = sheetNodes().texts().single { "- Text: Lovely" in it }
        // The report starts with a placeholder for the reason, followed by the book, reviewer and
        // review lines.
        assertTrue(report.startsWith("<Enter reason for reporting here, thanks!>"))
        assertTrue("  - Book: " in report && "  - Name: u9-name" in report)
    }
}
