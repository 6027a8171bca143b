/*
 * Abstract base whose companion exposes throwOnFailure as a static method that passes result
 * unchanged to ie.b_2.U.
 */
package util

/**
 * The base of the player's sleep-timer states (app.coroutine.IdleState, StoppedState and
 * CountDown), under the shrunk name they extend.
 */
abstract class ResultUtils {
    companion object {
        /** Result.throwOnFailure, as the decompiled coroutine bodies (app.coroutine.SuspendBlock) call it: a body rethrows the failure that it was resumed with. */
        @JvmStatic fun throwOnFailure(result: Any?) = ie.b_2.U(result)
    }
}
