package a

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/** A continuation with its dispatcher (intercepted()), as the coroutine bodies call it on a_2. */
@Suppress("UnusedReceiverParameter")
fun a_2.u(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
