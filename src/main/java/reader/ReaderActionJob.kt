/*
 * Runs one reader toolbar action as a coroutine body. invoke starts the private suspend run on the
 * caller's continuation without dispatching, and returns COROUTINE_SUSPENDED or the finished
 * result. run reaches the player through the view model's navController and picks the step by
 * kind.
 */
package reader

import app.reader.ReaderViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The reader toolbar's jobs, launched on the view model's scope (ActionCallback): kind 5 skips the
 * player to the next chapter, kind 6 back to the previous one.
 */
class ReaderActionJob(private val viewModel: ReaderViewModel, continuation: Continuation<*>?, private val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs run() on the current thread until its first
     * suspension; the scope argument is never read.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        val player = viewModel.navController.playerViewModel
        when (kind) {
            5 -> player.nextSection()
            6 -> player.previousSection()
            // Kinds 0 and 1 (ActionCallback kinds 1 and 0, outside settings): no built caller shows
            // their job, so they do nothing.
            else -> {}
        }
    }
}
