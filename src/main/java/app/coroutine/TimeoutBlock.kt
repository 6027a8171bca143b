/*
 * Runs a delayed check. invoke waits the configured loader timeout, runs the onTimeout action,
 * then the check, and returns whether the check called cancel.
 */
package app.coroutine

import app.bookdata.FetchConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits the loaders' timeout, then runs [check]; the check calls [cancel] with what to do when
 * it finds the wait was not enough. invoke() answers whether it did.
 */
class TimeoutBlock(val scope: CoroutineScope, private val check: TimeoutBlock.() -> Unit) {
    private var onTimeoutAction: () -> Unit = {}
    private var cancelled = false

    fun onTimeout(action: () -> Unit): TimeoutBlock = apply { onTimeoutAction = action }

    fun cancel(action: () -> Unit) {
        cancelled = true
        action()
    }

    suspend operator fun invoke(): Boolean {
        delay(FetchConfig.loaderTimeout)
        onTimeoutAction()
        check()
        // Nothing resets cancelled, so once a check has cancelled, every later invoke also returns
        // true.
        return cancelled
    }
}
