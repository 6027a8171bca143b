@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package pm

/** The stdlib's CoroutineSingletons (COROUTINE_SUSPENDED), under R8's name. */
typealias a_2 = kotlin.coroutines.intrinsics.CoroutineSingletons
