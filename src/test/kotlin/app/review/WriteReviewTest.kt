package app.review

import android.os.Looper
import app.account.AuthState
import app.account.BookFileCheck
import app.account.BookStorage
import app.account.PlaybackDependencies
import app.account.ProfileLoader
import app.account.SignedInUser
import app.account.ThemeState
import app.account.UserRepository
import app.book2.BookRepository
import app.book2.UserBookLists
import app.bridge.StorageHolder
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.coroutine.TaggedHolder
import app.data.DataLayer
import app.sources.ConnectivityProvider
import app.sources.LibrivoxClient
import bookmodels.BookIdId
import cache.CacheDirectory
import com.google.firebase.firestore.FirebaseFirestore
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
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
    private val profile = ProfileLoader(null)
    private val users = UserRepository(profile, ThemeState(20), TaggedHolder(profile), StorageHolder(context, 2), scope)

    private fun dataLayer(): DataLayer {
        val storage = Files.createTempDirectory("books").toFile().path
        val network = TaggedHolder(scope)
        val (database, _) = runBlocking { DatabaseInitializer(LibrivoxDbInitializer(context)).openDatabase() }
        val books = BookRepository(
            ConnectivityProvider(context), app.bookdata.BookRepository(CacheDirectory(storage, 1), network, scope),
            LibrivoxClient(TaggedHolder.catalogueClient()), BookFileCheck(BookStorage(storage), "", null, 1),
            UserBookLists(database.bookStatusQueries, scope), PlaybackDependencies(storage, network, scope), storage, scope,
        )
        return DataLayer(users, profile, books)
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
        profile.auth.value = AuthState(SignedInUser("reader", "Ada"))
        val layer = dataLayer()
        val form = WriteReviewViewModel(BookIdId("b1"), 0.0, layer)
        form.setRating(8)
        form.updateReviewText("A fine listen")
        assertEquals(8L, (cloudField("USERS/reader/BOOKS/b1", "RATING_VALUE") as Number).toLong())
        assertEquals("A fine listen", cloudField("USERS/reader/BOOKS/b1", "REVIEW_TEXT"))
        assertEquals("reader", cloudField("USERS/reader/BOOKS/b1", "ANONYMOUS_USER_ID"))

        val reopened = WriteReviewViewModel(BookIdId("b1"), 0.0, layer)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("A fine listen", reopened.uiState.value.ownReviewText)
        assertEquals(8, reopened.uiState.value.ownRating)
        assertEquals("Ada", reopened.uiState.value.userDisplayName)
    }
}
