// Firebase App Check (stubs/com/google/firebase/appcheck) under R8's names (package fh).
@file:Suppress("ClassName")

package fh

import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.DefaultFirebaseAppCheck

/**
 * Extension getters read the property on every access, so each read sees its current value.
 */
val DefaultFirebaseAppCheck.j get() = cachedTokenTask
val DefaultFirebaseAppCheck.h get() = backgroundExecutor
val AppCheckToken.a get() = token
