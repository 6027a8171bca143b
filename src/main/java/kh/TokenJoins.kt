// Firebase Auth's ID token (stubs/com/google/firebase/auth) under R8's names (package kh).
@file:Suppress("ClassName")

package kh

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

/**
 * The token text that a finished token request carries.
 */
val GetTokenResult.a get() = token
/**
 * Asks Firebase Auth for the user's ID token; forceRefresh true fetches a new token instead of the
 * cached one.
 */
fun FirebaseAuth.c(user: FirebaseUser, forceRefresh: Boolean) = getAccessToken(user, forceRefresh)
