/*
 * Runs one of two single-argument callbacks, with each constructor fixing `kind` and filling the
 * shared fields. The expanded variant reads three Compose states and a `j0_2` holder, then writes
 * values to h, j, c and p of the `l2.t0_2` it receives. The navigation variant sets two boolean
 * refs and hands the received NavBackStackEntry to a `v8.e_2`, together with the save flag and the
 * saved states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

// One class for two blocks; `kind` picks which one runs.
class GraphicsLayerBlock : (Any?) -> Any? {
    /**
     * Set only by the constructors: 0 for the expanded variant and 1 for the navigation one.
     * invoke treats every value other than 0 as navigation.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val flag: Boolean
    /**
     * Holds the alpha state for kind 0 and the saved states for kind 1. The meaning of every
     * shared field depends on `kind`.
     */
    @JvmField val fourth: Any?

    constructor(
        popped: Ref.BooleanRef,
        handled: Ref.BooleanRef,
        navigator: v8.e_2,
        saveState: Boolean,
        savedStates: lm.k
    ) {
        kind = 1
        first = popped
        second = handled
        third = navigator
        flag = saveState
        fourth = savedStates
    }

    constructor(
        expanded: Boolean,
        showActions: i0.j0_2,
        transformOrigin: MutableState,
        scale: i0.q1_2,
        alpha: i0.q1_2
    ) {
        kind = 0
        flag = expanded
        first = showActions
        second = transformOrigin
        third = scale
        fourth = alpha
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // showActions.value is cast to Boolean only when `expanded` is true, so a
                // non-Boolean value fails only in that case.
                val showActions = (first as i0.j0_2).c
                val transformOrigin: State<*> = second as MutableState
                val scale = third as State<*>
                val alpha = fourth as State<*>
                val layer = p1 as l2.t0_2
                val expanded = flag
                // Worked values: with `expanded` false, h and j get scale.value and c gets
                // alpha.value. With `expanded` true they get 1, 1 and 1 when showActions is true,
                // and 0.8, 0.8 and 0 when it is false.
                layer.h(
                    if (!expanded) {
                        (scale.value as Number).toFloat()
                    } else if (showActions.value as Boolean) {
                        1f
                    } else {
                        0.8f
                    }
                )
                layer.j(
                    if (!expanded) {
                        (scale.value as Number).toFloat()
                    } else if (showActions.value as Boolean) {
                        1f
                    } else {
                        0.8f
                    }
                )
                layer.c(
                    if (!expanded) {
                        (alpha.value as Number).toFloat()
                    } else if (showActions.value as Boolean) {
                        1f
                    } else {
                        0f
                    }
                )
                layer.p((transformOrigin.value as l2.a1_2).a)
            }
            else -> {
                val popped = first as Ref.BooleanRef
                val handled = second as Ref.BooleanRef
                val navigator = third as v8.e_2
                val savedStates = fourth as lm.k
                // p1 must be a NavBackStackEntry. Any other argument throws ClassCastException
                // before either ref changes.
                val entry = p1 as NavBackStackEntry
                // Both refs become true before navigator.p runs, so callers see them set even if
                // that call throws.
                popped.element = true
                handled.element = true
                navigator.p(entry, flag, savedStates)
            }
        }
        return Unit
    }
}
