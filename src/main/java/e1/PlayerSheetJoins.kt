// The download button's and main sheet's dialog flags (app/components/PlayerSettingsKt) under R8's name.
@file:Suppress("ClassName")

package e1

import androidx.compose.runtime.MutableState

/** Kind 18 opens the dialog; 19, 20 (the download button's dialogs) and 21 (the main sheet's prompt) close it. */
class j_2(private val dialogState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialogState.value = kind == 18
    }
}
