package app.review

import android.os.Looper
import android.util.Base64
import app.account.AnalyticsLogger
import app.coroutine.LibrivoxDbInitializer
import app.data.DataLayer
import app.flow3.BillingRepository
import bookmodels.BookIdId
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.welnorio.services.MediaTestKit
import compose.trace.DelegatingTask
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class WriteReviewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The data layer as the app builds it, with the media service its media controller connects to. */
    private fun dataLayer(): DataLayer {
        MediaTestKit.startMediaService()
        val billingClient = BillingClient.newBuilder(context).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        return DataLayer(
            Files.createTempDirectory("books").toFile().path, LibrivoxDbInitializer(context),
            DelegatingTask(context, scope, 29), AnalyticsLogger { _, _ -> }, BillingRepository(context, billingClient), scope,
        )
    }

    private fun cloudField(path: String, field: String): Any? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            FirebaseFirestore.getInstance().document(path).get().result.get(field)?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** A rating and a review posted from the form are saved in the user's cloud book document and shown again. */
    @Test
    fun writtenReviewIsSavedAndShownAgain() {
        val claims = Base64.encodeToString("""{"sub":"reader","name":"Ada"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.$claims.sig", null))
        val layer = dataLayer()
        val form = WriteReviewViewModel(BookIdId("b1"), 0.0, layer)
        form.setRating(8)
        form.updateReviewText("A fine listen")
        assertEquals(8L, (cloudField("USERS/reader/BOOKS/b1", "RatingValue") as Number).toLong())
        assertEquals("A fine listen", cloudField("USERS/reader/BOOKS/b1", "REVIEW_TEXT"))
        assertEquals("reader", cloudField("USERS/reader/BOOKS/b1", "ANONYMOUS_USER_ID"))

        val reopened = WriteReviewViewModel(BookIdId("b1"), 0.0, layer)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("A fine listen", reopened.uiState.value.ownReviewText)
        assertEquals(8, reopened.uiState.value.ownRating)
        assertEquals("Ada", reopened.uiState.value.userDisplayName)
    }
}
