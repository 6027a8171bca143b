// Exists nowhere: written from its one caller, continue listening's card (app/audiobook/ui/
// BookCoverCard): kind 3 is the cover's click, "the toggle captures only the highlighted state"
// and turns it over (a highlighted cover gets a rounded shadow).
@file:Suppress("ClassName")

package e1

import androidx.compose.runtime.MutableState

class j_2(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Boolean>
        flag.value = !flag.value
    }
}
