@file:Suppress("ClassName")

package t3

import androidx.compose.ui.text.font.FontWeight

/**
 * FontWeight's values under R8's names (package t3), as the account status section
 * (app/account/compose/AccountScreensKt) reads them: `f` is the weight of its "boldStyle"; `u`,
 * the display name's, no call site pins, so it is the style's own (normal).
 */
object v_2 {
    @JvmField val f: FontWeight = FontWeight.Bold
    @JvmField val u: FontWeight = FontWeight.Normal
}
