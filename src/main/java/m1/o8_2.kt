/*
 * Handles a press on the slider as a three-argument suspending lambda: d copies the captured
 * interaction source and state into a fresh instance, stores the scope and packed offset, and
 * starts invokeSuspend. That emits a press, moves the value, suspends on the scope's f, then emits
 * one of two follow-up interactions chosen by f's Boolean result.
 */
package m1

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

// Press handler for the slider: emits press interactions and moves the thumb to the pressed position.
class o8_2(
    @JvmField val d: MutableInteractionSource,
    @JvmField val e: SliderState,
    completion: Continuation<Any?>?,
) : qm.i_2(3, completion), zm.o_2 {
    @JvmField var a: Int = 0
    /**
     * Holds the scope until the first suspension, then the press interaction, so that resuming at
     * label 1 can read the press back.
     */
    @JvmField var b: Any? = null
    @JvmField var c: Long = 0L

    override fun d(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as m0.n1_2
        val offset = (o1 as k2.b_2).a
        val continuation = o2 as Continuation<Any?>
        val lambda = o8_2(d, e, continuation)
        lambda.b = scope
        lambda.c = offset
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 runs the first pass and label 1 resumes after scope.f; any other label means the
        // lambda was resumed without being invoked.
        val label = a
        val interactionSource = this.d
        val press: o0.n_2
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            press = this.b as o0.n_2
            ie.b_2.U(result)
        } else {
            ie.b_2.U(result)
            val scope = this.b as m0.n1_2
            val offset = this.c
            press = o0.n_2(offset)
            interactionSource.c(press)
            val state = this.e
            // The offset packs x in the high and y in the low 32 bits.
            val position = (
                if (state.y == Orientation.Vertical) Float.fromBits((offset and 0xffffffffL).toInt())
                else if (state.v) state.t.f() - Float.fromBits((offset shr 32).toInt())
                else Float.fromBits((offset shr 32).toInt())
                ) - state.B.f()
            // For a horizontal state with v set, t.f() 300, x 100 and B.f() 20, position is 300 -
            // 100 - 20 = 180, which C.g receives.
            state.C.g(position)
            this.b = press
            a = 1
            result = scope.f(this)
            if (result === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        interactionSource.c(if (result as Boolean) o0.o_2(press) else o0.m_2(press))
        return Unit
    }
}
