/*
 * Closes a dialog: each call writes false to its shared visibility state, and repeated calls leave
 * it false.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

/**
 * A dialog's dismiss (kinds 16 and 17: the reader page's sign-in and highlight dialogs; exists
 * nowhere, written from DictionaryScreens.DictionaryContent): the dialog's flag goes false.
 */
class StateSetter(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
