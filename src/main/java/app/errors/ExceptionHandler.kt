/*
 * Adds a task's description to an error as a suppressed exception, so the original error stays the
 * one thrown.
 */
package app.errors

import compose.trace.DelayingTask

/** Attaches the composition trace of [task] to [error] as a suppressed exception. */
object ExceptionHandler {
    @JvmStatic
    fun attach(error: Throwable, task: DelayingTask) {
        error.addSuppressed(IllegalStateException(task.describe()))
    }
}
