// Firebase's app (stubs/com/google/firebase/FirebaseApp.kt) under R8's names (package zg).
@file:Suppress("ClassName")

package zg

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/**
 * Firebase's getInstance throws IllegalStateException when no default app has been initialized;
 * the named form does the same for an unknown name.
 */
fun FirebaseApp.Companion.d() = getInstance()
fun FirebaseApp.Companion.e(name: String) = getInstance(name)
/**
 * Looks up a component registered with the app by its class.
 */
fun <T> FirebaseApp.b(type: Class<T>): T = get(type)
fun FirebaseApp.a() = checkNotDeleted()
val FirebaseApp.c get() = options
val FirebaseOptions.a get() = apiKey
val FirebaseOptions.b get() = applicationId
val FirebaseOptions.g get() = projectId
