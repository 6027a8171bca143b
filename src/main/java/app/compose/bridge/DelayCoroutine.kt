/*
 * Runs one of three suspend actions chosen by kind, which each secondary constructor fixes: kind 0
 * passes time, wrapped in k2.b_2, to the target's b with OffsetAnimation.animationSpec; kind 1
 * launches a ControllerTask on the controller's own scope; kind 2 waits time milliseconds, then
 * fails the handler's continuation.
 */
package app.compose.bridge

import app.control.ScopedController
import app.state.ControllerHolder
import app.work.ControllerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayCoroutine private constructor(
    val kind: Int,
    val time: Long,
    val target: Any?,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(time: Long, handler: y2.g0_2) : this(2, time, handler, 0)

    constructor(animatable: i0.c_2, packedOffset: Long) : this(0, packedOffset, animatable, 0)

    constructor(holder: ControllerHolder, index: Int, time: Long) : this(1, time, holder, index)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val animatable = target as i0.c_2
                animatable.b(k2.b_2(time), OffsetAnimation.animationSpec)
            }

            1 -> {
                val controller = (target as ControllerHolder).controller as ScopedController
                val controllerScope = controller.scope as CoroutineScope
                controllerScope.launch(Dispatchers.Main, block = ControllerTask(controller, index, time))
            }

            else -> {
                // The two delays add up to time, e.g. 100 gives 92 then 8; below 8 the first delay
                // is non-positive and returns at once, so the wait is 8 ms.
                delay(time - 8L)
                delay(8L)
                // fail the pending wait once the timeout has passed
                (target as y2.g0_2).c?.resumeWith(Result.failure(y2.n_2(time)))
            }
        }
    }
}
