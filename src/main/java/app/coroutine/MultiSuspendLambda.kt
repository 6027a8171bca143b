/*
 * Runs one of several suspend bodies, chosen by kind, over the owner and argument captured at
 * construction; the completion argument is accepted and not stored.
 */
package app.coroutine

import app.coroutines2.FirestoreHelper
import app.coroutines2.collectionTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Merged suspend lambdas; kind picks the body, owner and argument are what it captured (built
 * with a null completion). Only the body built code runs is here: kind 6, FirestoreHelper's
 * listing of a sub-collection (owner the helper, argument the collection's name).
 */
class MultiSuspendLambda(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Only kind 6 has a body; any other kind is accepted when built and throws
     * IllegalStateException when invoked.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // The casts throw ClassCastException if owner is not a FirestoreHelper or argument is not
        // a String.
        6 -> (owner as FirestoreHelper).collectionTask(argument as String)
        else -> throw IllegalStateException("MultiSuspendLambda kind $kind is not in the build")
    }
}
