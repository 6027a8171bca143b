// Firebase Auth's user (stubs/com/google/firebase/auth) under R8's names (package lh): its app's
// name (`c`; the stand-in's users are the default app's) and its user info (`b`, whose `a` is the uid).
@file:Suppress("ClassName")

package lh

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseUser

/**
 * Always the default app's name, whichever user is asked.
 */
val FirebaseUser.c: String get() = FirebaseApp.DEFAULT_APP_NAME
/**
 * Returns the same user, so b.a reads the uid from the user itself.
 */
val FirebaseUser.b: FirebaseUser get() = this
/**
 * The user's uid, unchanged.
 */
val FirebaseUser.a: String get() = uid
