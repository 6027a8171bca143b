/*
 * Applies the flag change chosen by kind to the state it holds: kind 15 sets a boolean state to
 * false, and other kinds leave it alone.
 */
package u0

import androidx.compose.runtime.MutableState

/** Flag setters (ScreenStyles builds kind 15 with the discard dialog's flag): kind 15 hides the dialog. */
class b0_2(@JvmField val state: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // The cast throws ClassCastException if state is not a MutableState.
            @Suppress("UNCHECKED_CAST")
            15 -> (state as MutableState<Boolean>).value = false
        }
        // Every call returns Unit, whatever the kind.
        return Unit
    }
}
