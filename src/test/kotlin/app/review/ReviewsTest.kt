/*
 * Robolectric tests of reviews over the test data layer, with the user signed in to Firebase
 * through a hand-made Google token. One test posts a rating and text from `WriteReviewViewModel`,
 * reads them back from the user's Firestore book document through `cloudField`, and then from the
 * reviews and form view models. The other puts a catalogue book with reviews and star counts in
 * the test bucket and checks the reviews screen's state. Every test signs in before it builds the
 * data layer, and `signOut` signs out and cancels the scope afterwards.
 */
package app.review

import app.fetch.testDataLayer
import android.os.Looper
import android.util.Base64
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import app.reviews.ReviewsViewModel
import app.reviews.SearchResult
import app.book.ui.ReviewData
import app.bookdata.TestBucket
import app.data.DataLayer
import com.welnorio.services.MediaTestKit
import com.welnorio.services.MediaTestKit.idleMainUntil
import bookmodels.BookIdId
import com.google.firebase.firestore.FirebaseFirestore
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ReviewsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Work launched by the data layer runs on the IO dispatcher, off the main looper that the
     * tests idle.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The data layer as the app builds it, with the media service its media controller connects to. */
    private fun dataLayer(): DataLayer {
        // The media service starts on each call, before the layer that connects to it is built.
        MediaTestKit.startMediaService()
        // Each layer gets a new temporary directory for its books, so tests share no downloaded
        // files.
        return testDataLayer(context, scope, Files.createTempDirectory("books").toFile().path)
    }

    @After
    fun signOut() {
        // Signing out after each test means the next one starts signed out and signs in as its own
        // user.
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
    }

    private fun signIn(uid: String, name: String) {
        // The token's claims hold the user's uid in `sub` and the display name in `name`.
        val claims = """{"sub":"$uid","name":"$name"}"""
        // The token takes the three dot-separated parts of a JWT; the claims are URL-safe base64
        // with no padding and no line breaks, and the last part is literal text.
        val token = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
    }

    private fun cloudField(path: String, field: String): Any? {
        // Up to 200 tries, each idling the main looper, reading the document and sleeping 10 ms,
        // so the field has about two seconds to show up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null value of the field returns at once; a missing document or field
            // just means one more try.
            FirebaseFirestore.getInstance().document(path).get().result.get(field)?.let { return it }
            Thread.sleep(10)
        }
        // Null only after every try found nothing.
        return null
    }

    /**
     * A rating and a review posted from the form are saved in the user's cloud book document and
     * shown on the book's reviews, under the user's name, and in the form when it opens again.
     */
    @Test
    fun writtenReviewIsSavedAndShownInTheReviews() {
        signIn("reader", "Ada")
        val layer = dataLayer()
        val form = WriteReviewViewModel(BookIdId("b1"), 0.0, layer)
        // The rating of 8 is stored as given and comes back as 8 from the cloud and from both view
        // models.
        form.setRating(8)
        form.updateReviewText("A fine listen")
        // Firestore returns whole numbers as Long, so the value is read as a Number and compared
        // as Long.
        assertEquals(8L, (cloudField("USERS/reader/BOOKS/b1", "RatingValue") as Number).toLong())
        assertEquals("A fine listen", cloudField("USERS/reader/BOOKS/b1", "ReviewText"))
        // The document holds the signed-in uid as the review's anonymized id.
        assertEquals("reader", cloudField("USERS/reader/BOOKS/b1", "AnonymizedUserId"))

        val reviews = ReviewsViewModel(BookIdId("b1"), layer)
        // Idling the main looper lets the reviews view model load the user's own review before its
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("A fine listen", reviews.uiState.value.ownReviewText)
        assertEquals(8, reviews.uiState.value.ownRating)
        // The display name comes from the token's `name` claim.
        assertEquals("Ada", reviews.uiState.value.userDisplayName)
        assertEquals(true, layer.isRatingEnabled())

        // A new form for the same book loads the posted review back from the cloud.
        val reopened = WriteReviewViewModel(BookIdId("b1"), 0.0, layer)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("A fine listen", reopened.uiState.value.ownReviewText)
        assertEquals(8, reopened.uiState.value.ownRating)
        assertEquals("Ada", reopened.uiState.value.userDisplayName)
    }

    /**
     * The reviews of a book from the bucket's catalogue: its title, average rating (halved, one
     * decimal), the share of ratings at each star and the others' reviews, the user's own left out.
     */
    @Test
    fun catalogueReviewsAreShownWithoutTheUsersOwn() {
        signIn("reader2", "Bo")
        // Each review is a JSON object written as a JSON string literal, so the metadata's review
        // list holds strings; the display name is the user id followed by "-name".
        fun review(rating: Int, text: String, user: String) =
            "\"{\\\"ratingValue\\\":$rating,\\\"reviewText\\\":\\\"$text\\\",\\\"anonymizedUserId\\\":\\\"$user\\\",\\\"displayName\\\":\\\"$user-name\\\"}\""
        // Two reviews, one of them the signed-in user's; the star counts are 1, 0, 0, 1 and 2,
        // four ratings in all.
        TestBucket.put("b2/metadata.json", """{"summary":"S","reviews":[${review(8, "Lovely", "u9")},${review(2, "Mine", "reader2")}],""" +
            """"numberOfOneStar":1,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":1,"numberOfFiveStars":2}""")
        // An average rating of 7.3 over 4 ratings.
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"b2","title":"T","author":"A","averageRating":7.3,"numberOfRatings":4}]}""")
        val layer = dataLayer()
        // The catalogue's mapping comes in first (the repository has set its requests from the
        // recent books by then); the screen's request follows.
        idleMainUntil("the catalogue's mapping") { BookIdId("b2") in layer.bookRepository.processedMetadata.value }
        val reviews = ReviewsViewModel(BookIdId("b2"), layer)
        idleMainUntil("the book's reviews") { reviews.uiState.value.reviews.isNotEmpty() }
        val state = reviews.uiState.value
        // Only u9's review is left; reader2's own "Mine" is left out because it belongs to the
        // signed-in user.
        assertEquals(listOf(ReviewData("u9-name", 8, "Lovely", false)), state.reviews)
        assertEquals("T", state.title)
        // 7.3 halved is 3.65, shown to one decimal as 3.6.
        assertEquals(3.6, state.bookAverageRating!!, 0.0)
        // Each star's count over the four ratings: 1/4, 0, 0, 1/4 and 2/4.
        assertEquals(SearchResult(0.25f, 0f, 0f, 0.25f, 0.5f), state.ratingStarsCount)
        assertEquals(true, state.isAllowedToRate)
    }
}
