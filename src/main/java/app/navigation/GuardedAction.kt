/*
 * A zero-argument function object whose behaviour depends on kind, working on two Compose
 * MutableState holders. Kind 0 runs the function held in secondState only while firstState is
 * false, setting it to true first, so later calls do nothing until something resets it. Any other
 * kind compares two packed Long values and returns 0 to 4.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import c3.d0_2
import k2.b_2

class GuardedAction(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val kind: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val stateHolder = firstState
                // firstState must hold a Boolean here. The latch is set before the call, so an
                // invoke from inside that function does not run it twice.
                if (!(stateHolder.value as Boolean)) {
                    stateHolder.value = true
                    (secondState.value as Function0<*>).invoke()
                }
                return Unit
            }

            else -> {
                val stateHolder = firstState
                val stateHolder2 = secondState
                // Which side of the reference point the offset lies on: 1 to 4, or 0 if either is missing.
                return if (stateHolder.value != null && stateHolder2.value != null) {
                    val position = (stateHolder.value as d0_2).v(0L)
                    val offset = (stateHolder2.value as b_2).a
                    // Each Long packs two floats, in its upper and lower 32 bits. Example: offset
                    // (10f, 5f) against position (20f, 8f) gives 10 <= 20 and 5 < 8, so the result
                    // is 1. Equal upper halves count as <=, but equal lower halves fail the strict
                    // <.
                    val intValue = if (Float.fromBits((offset shr 32).toInt()) <= Float.fromBits((position shr 32).toInt()))
                        if (Float.fromBits((offset and 0xffffffffL).toInt()) < Float.fromBits((position and 0xffffffffL).toInt()))
                            1
                        else
                            3
                    else if (Float.fromBits((offset and 0xffffffffL).toInt()) < Float.fromBits((position and 0xffffffffL).toInt()))
                        2
                    else
                        4
                    intValue
                } else
                    0
            }
        }
    }
}
