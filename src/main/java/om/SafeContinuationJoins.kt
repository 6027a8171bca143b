@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package om

// The stdlib's SafeContinuation (kotlin.coroutines), which the coroutine bodies build under R8's name.

/** SafeContinuation(delegate): resumed once, read back through getOrThrow (a()). */
typealias k = kotlin.coroutines.SafeContinuation<Any?>

/** SafeContinuation.getOrThrow(): the result, or COROUTINE_SUSPENDED until it is resumed. */
fun kotlin.coroutines.SafeContinuation<Any?>.a(): Any? = getOrThrow()
