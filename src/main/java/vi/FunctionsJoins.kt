// Firebase Functions (stubs/com/google/firebase/functions) under R8's names (package vi).
@file:Suppress("ClassName")

package vi

import com.google.firebase.functions.FirebaseFunctionsFactory
import com.google.firebase.functions.HttpsCallableReference

typealias d_2 = com.google.firebase.functions.FirebaseFunctions
typealias g_2 = com.google.firebase.functions.FunctionsMultiResourceComponent
typealias l_2 = com.google.firebase.functions.HttpsCallableResult
typealias f_2 = com.google.firebase.functions.FirebaseFunctionsException

fun d_2.a(name: String) = getHttpsCallable(name)
fun HttpsCallableReference.e(data: Any?) = call(data)
val l_2.a get() = data
val f_2.a get() = code
val f_2.b get() = details
val g_2.b get() = instances
val g_2.a get() = factory
fun FirebaseFunctionsFactory.a() = create()
