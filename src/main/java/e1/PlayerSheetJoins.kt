// The dialog flags of the download button and main sheet (app/components/PlayerSettingsKt) and the
// cover's highlight of continue listening's card (app/audiobook/ui/BookCoverCard) under R8's name.
@file:Suppress("ClassName")

package e1

import androidx.compose.runtime.MutableState

/**
 * Kind 18 opens the dialog; 19, 20 (the download button's dialogs) and 21 (the main sheet's prompt)
 * close it. Kind 3 is the card's cover click, which turns the highlighted state over.
 */
class j_2(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Boolean>
        flag.value = if (kind == 3) !flag.value else kind == 18
    }
}
