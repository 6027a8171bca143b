// Stand-in for Firebase Auth (not served): a local, in-memory replacement with only the members
// the code calls. Nobody is signed in until a call signs someone in; a Google credential signs in
// the account that its ID token names (its "sub", "name" and "email" claims), with no server.
// `f` is the signed-in user, under the name the code reads it by.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList
import com.google.firebase.FirebaseApp
import org.json.JSONObject

class FirebaseAuth private constructor() {
    @JvmField
    @Volatile
    var f: FirebaseUser? = null

    val currentUser: FirebaseUser? get() = f

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    /** The listener hears the current state at once, then each sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        // Calls the listener at once on the caller's thread; Firebase Auth delivers the callback
        // on the main thread.
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val claims = try {
            val payload = credential.idToken!!.split('.')[1]
            JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        } catch (e: Exception) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."))
        }
        val user = FirebaseUser(claims.getString("sub"), claims.optString("name").ifEmpty { null },
            claims.optString("email").ifEmpty { null })
        f = user
        listeners.forEach { it.onAuthStateChanged(this) }
        return Tasks.forResult(AuthResult(user))
    }

    /** The user's ID token: the stand-in has no token server, so the result holds none. */
    fun getAccessToken(user: FirebaseUser, forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(null))

    fun signOut() {
        f = null
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val default by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = default

        /** Auth of [app]: only the default app exists. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = default
    }
}

/** A signed-in account: its id, the name it gives and its e-mail address. */
class FirebaseUser(val uid: String, val displayName: String?, val email: String?)

class GetTokenResult(val token: String?)

class AuthResult(val user: FirebaseUser?)

/** A credential that a sign-in provider gave: here the Google ID token. */
class AuthCredential(val provider: String, val idToken: String?)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /**
     * Drops the access token and accepts a null ID token; Firebase keeps the access token and
     * throws when both tokens are null.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken)
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
