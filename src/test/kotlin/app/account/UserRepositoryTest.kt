/*
 * Exercises the user repository against Firebase Auth and Firestore under Robolectric, checking
 * the device store, the cloud documents and what a cloud reload brings back. Firestore answers
 * through main-looper task listeners while the repository writes on IO. So one helper pumps the
 * looper until a suspend call ends, and another until a written field appears. Each case signs in
 * its own uid, keeping their cloud documents apart.
 */
package app.account

import android.os.Looper
import android.util.Base64
import app.coroutine.BookFlag
import app.coroutine.BoolSetting
import app.coroutine.RatingField
import app.coroutine.StringSetting
import app.coroutine.TaggedHolder
import app.bridge.StorageHolder
import app.dispatch4.DispatchHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class UserRepositoryTest {
    private val firestore = FirebaseFirestore.getInstance()
    private val user = ProfileLoader(null)
    private val storage = StorageHolder(RuntimeEnvironment.getApplication(), 2)
    /**
     * theme.target is read as a state flow that a cloud reload sets dark mode into; it stays null
     * while nothing has been applied.
     */
    private val theme = DispatchHolder(20)
    /**
     * The repository launches its cloud writes in this IO scope, so they land after the setter
     * returns and cloudField has to poll for them.
     */
    private val repository = UserRepository(user, theme, TaggedHolder(user), storage, CoroutineScope(SupervisorJob() + Dispatchers.IO))

    /** Runs a suspending call to its end; Firestore's task listeners arrive on the main looper. */
    private fun <T> call(block: suspend () -> T): T {
        // Unconfined runs block on this thread until its first suspension; Firestore then resumes
        // it from main-looper callbacks.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // Idling the main looper delivers those callbacks; once the deferred is complete, await
        // returns at once or rethrows block's failure.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { result.await() }
    }

    /** Waits for the repository's own cloud write (launched on IO) to land. */
    private fun cloudField(path: String, field: String): Any? {
        // 200 tries 10 ms apart wait about two seconds; a field still absent gives null and fails
        // the caller's assertion.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // result is read without waiting, which is why the looper is idled first; a false
            // value is not null and ends the wait.
            firestore.document(path).get().result.get(field)?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Signs [uid] in to Firebase Auth with a Google ID token that names the account. */
    private fun signIn(uid: String, name: String?) {
        // A null name becomes an empty name claim.
        val claims = """{"sub":"$uid","name":"${name.orEmpty()}"}"""
        val token = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
    }

    @Test
    fun displayNameChangeIsSavedOnTheDeviceAndInTheCloud() {
        signIn("name-user", "Signed In Name")
        // Until the user picks a name, the signed-in account's name is shown.
        assertEquals("Signed In Name", repository.getDisplayName())
        repository.setStringSetting(StringSetting.DISPLAY_NAME, "Ada")
        assertEquals("Ada", repository.getDisplayName())
        assertEquals("Ada", cloudField("USERS/name-user", "displayName"))
    }

    @Test
    fun darkModeSwitchedIsReadBackAndAppliedAfterACloudReload() {
        signIn("dark-user", null)
        repository.setSetting(BoolSetting.DARK_MODE_ENABLED, false)
        assertFalse(repository.getSetting(BoolSetting.DARK_MODE_ENABLED, true))
        assertEquals(false, cloudField("USERS/dark-user", "darkModeEnabled"))
        // The cloud holds false at reload time, so the reload pushes false into theme and counts
        // itself once.
        call { repository.reloadFromCloud() }
        assertEquals(false, (theme.target as StateFlow<*>).value)
        assertEquals(1, repository.reloadCountFlow.value)
    }

    @Test
    fun bookStatusesSyncUpToTheCloudAndDownOnAnotherDevice() {
        signIn("sync-user", null)
        repository.setBookFlag(BookFlag.HAS_SHOWN_REMASTERED_PROMPT, "b1", true)
        assertEquals(true, cloudField("USERS/sync-user/BOOKS/b1", "HasShownRemasteredPrompt"))
        repository.setStringSetting(StringSetting.DISPLAY_NAME, "Ada")
        assertEquals("Ada", cloudField("USERS/sync-user", "displayName"))
        // Written to Firestore directly, so b2's rating exists only in the cloud until the reload
        // brings it down.
        firestore.document("USERS/sync-user/BOOKS/b2").set(hashMapOf("book_id" to "b2", "RatingValue" to 4L), com.google.firebase.firestore.SetOptions.merge())

        // Another device: nothing stored locally but a stale flag that the cloud no longer has.
        storage.target.preferences.edit().clear().putBoolean("b9___UseEnhanced", true).commit()
        call { repository.reloadFromCloud() }
        assertTrue(repository.isBookFlagSet(BookFlag.HAS_SHOWN_REMASTERED_PROMPT, "b1"))
        assertEquals(4, repository.getRating("b2"))
        // b1 has only a flag in the cloud, so its rating reads as -1, meaning none.
        assertEquals(-1, repository.getRating("b1"))
        assertFalse(repository.isBookFlagSet(BookFlag.USE_ENHANCED, "b9"))
        assertEquals("Ada", repository.getDisplayName())
    }

    @Test
    fun deleteAccountRemovesTheUsersCloudDataAndLocalSettings() {
        signIn("gone-user", null)
        repository.setBookFlag(BookFlag.HAS_SHOWN_REMASTERED_PROMPT, "b1", true)
        assertEquals(true, cloudField("USERS/gone-user/BOOKS/b1", "HasShownRemasteredPrompt"))
        repository.setStringSetting(StringSetting.DISPLAY_NAME, "Ada")
        assertEquals("Ada", cloudField("USERS/gone-user", "displayName"))
        repository.setSetting(BoolSetting.SHOW_ONBOARDING, false)
        // These two prefixed keys and the onboarding setting survive deleteSettingsExcept even
        // with an empty keep set, as the checks below require.
        storage.target.setBoolean("LOCAL-----b1-----", true)
        storage.target.setBoolean("NO_DELETE-----x", true)

        // Cloud data is deleted first, while gone-user is still signed in; the local settings go
        // after.
        call { repository.deleteUserAccount() }
        repository.deleteSettingsExcept(HashSet())
        assertNull(firestore.document("USERS/gone-user").get().result.data)
        assertNull(firestore.document("USERS/gone-user/BOOKS/b1").get().result.data)
        assertEquals("", repository.getDisplayName())
        assertFalse(repository.isBookFlagSet(BookFlag.HAS_SHOWN_REMASTERED_PROMPT, "b1"))
        // Onboarding settings and the downloaded books' local keys stay.
        assertFalse(repository.getSetting(BoolSetting.SHOW_ONBOARDING, true))
        assertTrue(storage.target.getBoolean("LOCAL-----b1-----", false))
        assertTrue(storage.target.getBoolean("NO_DELETE-----x", false))
    }

    @Test
    fun signedOutChangesStayOnTheDeviceAndACloudReloadChangesNothing() {
        // With nobody signed in, changes stay only on the device, and the reload below neither
        // updates theme nor counts itself.
        FirebaseAuth.getInstance().signOut()
        repository.setBookFlag(BookFlag.USE_ENHANCED, "b3", true)
        repository.setSetting(BoolSetting.DARK_MODE_ENABLED, false)
        assertEquals("", repository.getDisplayName())
        call { repository.reloadFromCloud() }
        assertTrue(repository.isBookFlagSet(BookFlag.USE_ENHANCED, "b3"))
        assertFalse(repository.getSetting(BoolSetting.DARK_MODE_ENABLED, true))
        assertNull((theme.target as StateFlow<*>).value)
        assertEquals(0, repository.reloadCountFlow.value)
    }
}
