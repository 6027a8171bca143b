@file:Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")

package coroutines

import kotlin.coroutines.Continuation

// kotlinx.coroutines and stdlib coroutine names that the files import from coroutines.

/**
 * ContinuationImpl under the name that Java continuations extend here; it is qm.Context2, so one
 * continuation class serves both names.
 */
abstract class Context2(completion: Continuation<Any?>?) : qm.Context2(completion)
