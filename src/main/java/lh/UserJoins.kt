// Firebase Auth's user (stubs/com/google/firebase/auth) under R8's names (package lh): its app's
// name (`c`; the stand-in's users are the default app's) and its user info (`b`, whose `a` is the uid).
@file:Suppress("ClassName")

package lh

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseUser

typealias e_2 = FirebaseUser

val e_2.c: String get() = FirebaseApp.DEFAULT_APP_NAME
val e_2.b: FirebaseUser get() = this
val e_2.a: String get() = uid
