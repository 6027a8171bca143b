// Firebase App Check (stubs/com/google/firebase/appcheck) under R8's names (package fh).
@file:Suppress("ClassName")

package fh

import com.google.firebase.appcheck.DefaultFirebaseAppCheck

typealias f_2 = DefaultFirebaseAppCheck
typealias d_2 = com.google.firebase.appcheck.GetTokenContinuation
typealias b_2 = com.google.firebase.appcheck.AppCheckToken

val f_2.j get() = cachedTokenTask
val f_2.h get() = backgroundExecutor
val b_2.a get() = token
