// ui's focus modifier under R8's name (package f1).
@file:JvmName("FocusJoins")
@file:Suppress("ClassName")

package f1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/**
 * The block gets the FocusState, typed as Any?, each time the focus state of the modified element
 * changes.
 */
object n_2 {
    /** Modifier.onFocusChanged(block). */
    @JvmStatic fun d(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.onFocusChanged { block(it) }
}
