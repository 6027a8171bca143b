/*
 * Holds the sign-in state: a Firebase auth-state listener keeps user in step with Firebase's
 * current user, and signInError carries the last failure text for the screen.
 */
package DS

import android.app.Application
import androidx.credentials.CredentialManager
import androidx.lifecycle.AndroidViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sign-in screen's view model: FirebaseSignInCoroutine (kind 3) signs in with the Google
 * account that [credentialManager] gives, through [auth]; [signOut] signs out. [user] is the
 * signed-in account, whose name and e-mail the account screen shows; null while nobody is signed in.
 */
class SignInViewModel(
    application: Application,
    @JvmField val credentialManager: CredentialManager,
    @JvmField val auth: FirebaseAuth,
) : AndroidViewModel(application) {
    /**
     * Starts from the current user, so an existing session shows before the listener first fires.
     */
    val user = MutableStateFlow(auth.currentUser)

    /** Why the last sign-in failed; null after a sign-in that succeeded or that the user cancelled. */
    val signInError = MutableStateFlow<String?>(null)

    /**
     * Added in init and removed in onCleared, so updates stop with the view model; after a
     * sign-out it sets user to null.
     */
    private val authListener = FirebaseAuth.AuthStateListener { user.value = it.currentUser }

    init {
        auth.addAuthStateListener(authListener)
    }

    fun signOut() = auth.signOut()

    override fun onCleared() = auth.removeAuthStateListener(authListener)
}
