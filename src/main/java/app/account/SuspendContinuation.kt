/*
 * Keeps the suspended state of BookViewModel.load between resumptions. The fields carry state
 * across calls, and on resume invokeSuspend stores the result and calls load again with this same
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import app.book.BookViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
    val viewModel: BookViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var buffer: Any? = null
    var ref: Any? = null
    var flags: Int = 0
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function to reuse this continuation.
        label = label or Integer.MIN_VALUE
        return viewModel.load(this)
    }
}
