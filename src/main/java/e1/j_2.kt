// Exists nowhere: written from its callers. Continue listening's card (app/audiobook/ui/
// BookCoverCard): kind 3 is the cover's click, "the toggle captures only the highlighted state"
// and turns it over (a highlighted cover gets a rounded shadow). The download button's and main
// sheet's dialog flags (app/components/PlayerSettingsKt): kind 18 opens the dialog; 19, 20 (the
// download button's dialogs) and 21 (the main sheet's prompt) close it.
@file:Suppress("ClassName")

package e1

import androidx.compose.runtime.MutableState

class j_2(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Unchecked cast: the state must hold a Boolean, or reading it throws.
        val flag = state as MutableState<Boolean>
        // Kind 3 flips the flag, so true becomes false. Kind 18 sets it true. Any other kind, such
        // as 19, 20 or 21, sets it false, so closing twice leaves it closed.
        flag.value = if (kind == 3) !flag.value else kind == 18
    }
}
