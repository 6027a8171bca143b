@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "CONFLICTING_INHERITED_JVM_DECLARATIONS")

package app.components

import androidx.compose.foundation.lazy.LazyListState
import km.a
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import s0.i


import vp.f0_2

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.account.PlaybackCursor

import app.flow3.PlaybackController
*/

/**
 * One suspend lambda with two bodies: variant 0 scrolls a list, variant 1 moves a playback cursor
 * and starts playback.
 */
class ScrollToIndexSuspend : qm.i_2, Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val variant: Int
    @JvmField val index: Int
    @JvmField val source: Any?
    @JvmField val target: Any?

    constructor(index: Int, items: List<*>, listState: LazyListState, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 0
        this.index = index
        source = items
        target = listState
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(cursor: PlaybackCursor, index: Int, controller: PlaybackController, continuation: om.d_2?) : super(2, continuation) {
        variant = 1
        source = cursor
        this.index = index
        target = controller
    }
*/

    /**
     * Creates a fresh copy with the same captured values so each launch runs its own state machine
     * from label 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant) {
            0 -> {
                val items = source as List<*>
                val listState = target as LazyListState
                return ScrollToIndexSuspend(index, items, listState, completion)
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                val cursor = source as PlaybackCursor
                val controller = target as PlaybackController
                return ScrollToIndexSuspend(cursor, index, controller, completion)
            }
*/
            // Only variant 0 is constructed (variant 1's constructor is in the comment block above).
            else -> throw IllegalStateException("variant $variant")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Any?>
        when (variant) {
            0 -> return (create(scope, continuation) as ScrollToIndexSuspend).invokeSuspend(Unit.a)
            else -> return (create(scope, continuation) as ScrollToIndexSuspend).invokeSuspend(Unit.a)
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val result: Any? =
                    CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                // Label 1 means resuming after suspension; any other non-zero label is an invalid
                // resume.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(p1)
                } else {
                    ie.b_2.U(p1)
                    val index = this.index
                    // Indexes outside the list, including negatives or an empty list, are skipped
                    // so no scroll is attempted.
                    if (index >= 0 && index < (source as List<*>).size) {
                        val listState = target as LazyListState
                        // Label is set before the call so a suspended scroll resumes into the
                        // finished branch.
                        this.label = 1
                        if (LazyListState.i(
                                listState,
                                index,
                                this
                            ) === result
                        ) return result
                    }
                }
                return Unit.a
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                val state = target as PlaybackController
                val result: Any? =
                    pm.a_2.COROUTINE_SUSPENDED
                val label = this.label
                val index = this.index
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ie.b_2.U(p1)
                } else {
                    ie.b_2.U(p1)
                    (source as PlaybackCursor).index = index
                    this.label = 1
                    if (state.prepare(
                            this
                        ) === result
                    ) return result
                }
                // After prepare finishes, further work is launched in the controller's scope
                // instead of this coroutine.
                f0_2.z(
                    state.scope as d0_2,
                    null,
                    n1.y_2(
                        state,
                        index,
                        null,
                        4
                    ),
                    3
                )
                return e0_2.a
            }
*/
            else -> throw IllegalStateException("variant $variant")
        }
    }
}
