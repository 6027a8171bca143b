// More foundation-layout joins (package q0) to the served androidx.compose.foundation:foundation-layout
// 1.12.0: Spacer and the padding modifiers that R8 merged into one class. Dp values are floats.
@file:JvmName("ComposeJoins5")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package q0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object b_2 {
    /** Spacer(modifier). */
    @JvmStatic fun h(modifier: Modifier, composer: Composer) {
        val body: @Composable () -> Unit = { Spacer(modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.padding(all). */
    @JvmStatic fun z(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** Modifier.padding(horizontal, vertical); a set bit of defaults leaves that side at 0. */
    @JvmStatic fun B(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = Dp(if (defaults and 1 != 0) 0f else horizontal),
            vertical = Dp(if (defaults and 2 != 0) 0f else vertical),
        )

    /** Modifier.padding(start, top, end, bottom); a set bit of defaults leaves that side at 0. */
    @JvmStatic fun D(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = Dp(if (defaults and 1 != 0) 0f else start),
            top = Dp(if (defaults and 2 != 0) 0f else top),
            end = Dp(if (defaults and 4 != 0) 0f else end),
            bottom = Dp(if (defaults and 8 != 0) 0f else bottom),
        )

    /** Modifier.padding(paddingValues). */
    @JvmStatic fun y(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
