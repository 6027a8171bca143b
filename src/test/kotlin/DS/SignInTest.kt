/*
 * Drives the sign-in flow under Robolectric with a device account supplied through
 * DeviceCredentialService. Each case sets what that service hands out and builds a SignInViewModel
 * over a fresh CredentialManager and a signed-out FirebaseAuth. It then runs the sign-in coroutine
 * to its end and reads the view model's user and error flows.
 */
package DS

import android.credentials.Credential
import android.os.Bundle
import android.util.Base64
import androidx.credentials.CredentialManager
import com.google.firebase.auth.FirebaseAuth
import hosts.DeviceCredentialService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SignInTest {

    /** Signs in as the program does, on a device that has [account] (none: null), whose user may close the picker. */
    private fun signIn(account: Credential?, userCancels: Boolean = false): SignInViewModel {
        // Both fields are set on every call, so an account or cancel flag from an earlier call
        // never carries over.
        DeviceCredentialService.account = account
        DeviceCredentialService.userCancels = userCancels
        val application = RuntimeEnvironment.getApplication()
        // Signing out first makes each run start with no user, whatever an earlier case left
        // signed in.
        val viewModel = SignInViewModel(application, CredentialManager.create(application), FirebaseAuth.getInstance().apply { signOut() })
        // runBlocking returns only after the coroutine finishes, so the caller sees the final user
        // and error.
        runBlocking { FirebaseSignInCoroutine(viewModel, null, 3).invoke(this) }
        return viewModel
    }

    @Test
    fun signInWithTheGivenGoogleAccountThenSignOut() {
        val claims = """{"sub":"1077","name":"Ada Reader","email":"ada@example.com"}"""
        val idToken = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"
        val viewModel = signIn(Credential(FirebaseSignInCoroutine.GOOGLE_ID_TOKEN_CREDENTIAL,
            Bundle().apply { putString(FirebaseSignInCoroutine.ID_TOKEN_KEY, idToken) }))
        assertEquals("Ada Reader", viewModel.user.value?.displayName)
        assertEquals("ada@example.com", viewModel.user.value?.email)
        // The Firebase uid equals the sub claim placed in the token above.
        assertEquals("1077", FirebaseAuth.getInstance().currentUser?.uid)
        viewModel.signOut()
        assertNull(viewModel.user.value)
    }

    /** Closing the account picker signs nobody in and is no error; a device with no account is one. */
    @Test
    fun cancelledSignInLeavesNobodySignedIn() {
        val viewModel = signIn(null, userCancels = true)
        assertNull(viewModel.user.value)
        assertNull(viewModel.signInError.value)
        // The same missing account without a cancel does set an error, so a cancel is what
        // suppresses it.
        assertNotNull(signIn(null).signInError.value)
    }
}
