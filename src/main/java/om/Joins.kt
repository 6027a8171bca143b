package om

// kotlin.coroutines names that the files import from om.

/** A continuation, held untyped by the files. */
typealias d_2 = kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.CoroutineContext. */
typealias i_2 = kotlin.coroutines.CoroutineContext

/** kotlin.coroutines.CoroutineContext.Element. */
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
