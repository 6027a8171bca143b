// Exists nowhere: written from its one caller, the featured card's buttons (app/audiobook/ui/
// FeedbackAction kinds 0 and 2), which open the reader with `navigate(request, new l0_2(4))`: the
// navigation's options builder. Kind 4's options are not in the source, so it sets none.
@file:Suppress("ClassName")

package app.compose.bridge

import androidx.navigation.NavOptionsBuilder

class l0_2(@JvmField val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {}
}
