// Firebase Functions (stubs/com/google/firebase/functions) under R8's names (package vi).
@file:Suppress("ClassName")

package vi

import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.FirebaseFunctionsFactory
import com.google.firebase.functions.FunctionsMultiResourceComponent
import com.google.firebase.functions.HttpsCallableReference
import com.google.firebase.functions.HttpsCallableResult

/**
 * Only builds a reference to the named callable; the request is made when e calls it.
 */
fun FirebaseFunctions.a(name: String) = getHttpsCallable(name)
/**
 * Returns a Task that completes with the result or fails, with FirebaseFunctionsException for
 * function errors.
 */
fun HttpsCallableReference.e(data: Any?) = call(data)
val HttpsCallableResult.a get() = data
/**
 * The error code and the optional details of a failed call.
 */
val FirebaseFunctionsException.a get() = code
val FirebaseFunctionsException.b get() = details
val FunctionsMultiResourceComponent.b get() = instances
val FunctionsMultiResourceComponent.a get() = factory
fun FirebaseFunctionsFactory.a() = create()
