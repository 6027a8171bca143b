/*
 * Runs the sign-in view model's suspending work, chosen by kind; only kind 3 does anything. It
 * asks the view model's credential manager for a Google ID-token credential, reads the token from
 * the credential's data, trades it for a Firebase credential and waits for Firebase's sign-in.
 * Every handled outcome ends by writing signInError, which the sign-in screen shows; the signed-in
 * user reaches the view model through its own auth-state listener, not through this code.
 */
package DS

import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCustomCredentialOption
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import android.os.Bundle
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * The sign-in view model's coroutines, chosen by [kind]; kind 3 signs in with Google: Credential
 * Manager gives a Google ID token and Firebase Auth signs its account in. A cancelled picker
 * leaves nobody signed in and no error; any other failure is kept in signInError.
 */
class FirebaseSignInCoroutine(
    private val viewModel: SignInViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 3 returns at once without touching the view model.
        when (kind) {
            3 -> signInWithGoogle()
        }
    }

    private suspend fun signInWithGoogle() {
        val request = GetCredentialRequest(listOf(GetCustomCredentialOption(GOOGLE_ID_TOKEN_CREDENTIAL, Bundle(), Bundle(), false)))
        try {
            val credential = viewModel.credentialManager.getCredential(viewModel.getApplication(), request).credential
            // A credential of another class, or a custom credential of another type, gives a null
            // token, which ends in the error message below instead of a sign-in.
            val idToken = (credential as? CustomCredential)?.takeIf { it.type == GOOGLE_ID_TOKEN_CREDENTIAL }
                ?.data?.getString(ID_TOKEN_KEY)
            if (idToken == null) {
                viewModel.signInError.value = "Unexpected credential type: ${credential.type}"
                return
            }
            // await suspends until the Firebase task ends and rethrows its failure, so the error
            // is cleared only after a sign-in that succeeded.
            viewModel.auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
            viewModel.signInError.value = null
        } catch (e: GetCredentialCancellationException) {
            viewModel.signInError.value = null
        } catch (e: GetCredentialException) {
            // Exceptions of other types are not caught here and leave the coroutine.
            viewModel.signInError.value = e.message ?: e.type
        } catch (e: FirebaseAuthException) {
            viewModel.signInError.value = e.message
        }
    }

    companion object {
        /** The credential type and the ID-token key of Google's sign-in with Credential Manager. */
        const val GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val ID_TOKEN_KEY = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
    }
}
