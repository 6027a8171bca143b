package vp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * withTimeout(timeMillis, block) for a block that is a compiled suspend lambda held as a plain
 * Function2 (FirestoreHelper's merge-set, app.coroutines2.CoroutineBody).
 */
@Suppress("UNCHECKED_CAST")
suspend fun K(timeMillis: Long, block: (Any?, Any?) -> Any?): Any? =
    withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?)
