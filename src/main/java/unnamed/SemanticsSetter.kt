/*
 * Works as a one-argument function whose behaviour is fixed by kind. Kinds 0 to 6 cast the
 * argument to a SemanticsPropertyReceiver, write the label through y_2 helpers or the receiver's c
 * method, and return Unit. Kind 7 and any other kind cast the argument to String and return
 * whether it differs from the label.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Function1
import m3.g_2
import m3.w_2
import m3.y_2

// Semantics lambdas and string filters; [kind] selects which one runs.
class SemanticsSetter(private val label: String, private val kind: Int) :
    Function1<Any?, Any> {
    /**
     * An argument of the wrong type fails at the cast. For example, a kind-7 instance given a
     * receiver throws, as does a kind-0 instance given a String.
     */
    override fun invoke(arg1: Any?): Any {
        when (kind) {
            0 -> {
                arg1 as SemanticsPropertyReceiver
                // Label "5 min" is written as "Sleep timer. 5 min".
                y_2.b(arg1, "Sleep timer. $label")
                return Unit
            }
            1 -> {
                arg1 as SemanticsPropertyReceiver
                y_2.b(arg1, label)
                // Kind 4 performs exactly the same two calls.
                y_2.d(arg1, 5)
                return Unit
            }
            2 -> {
                arg1 as SemanticsPropertyReceiver
                y_2.b(arg1, label)
                return Unit
            }
            3 -> {
                arg1 as SemanticsPropertyReceiver
                arg1.c(w_2.d, label)
                return Unit
            }
            4 -> {
                arg1 as SemanticsPropertyReceiver
                y_2.b(arg1, label)
                y_2.d(arg1, 5)
                return Unit
            }
            5 -> {
                arg1 as SemanticsPropertyReceiver
                arg1.c(w_2.d, label)
                y_2.g(arg1, 0.0f)
                return Unit
            }
            6 -> {
                arg1 as SemanticsPropertyReceiver
                // Writes w_2.j with a fresh g_2 before writing the label under w_2.d.
                arg1.c(w_2.j, g_2())
                arg1.c(w_2.d, label)
                return Unit
            }
            7 -> {
                // The comparison is exact and case-sensitive, so "a" against label "A" returns
                // true.
                return (arg1 as String) != label
            }
            else -> {
                return (arg1 as String) != label
            }
        }
    }
}
