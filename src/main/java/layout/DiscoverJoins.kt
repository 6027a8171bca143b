// Compose layout calls that app/discover's screen files make: padding values and a padding modifier
// built with some sides at their default (0).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Side values arrive as raw floats and become dp only when their bit is clear; top is always taken
 * as given, and bit 2 changes nothing. For example, padding(m, 8f, 2.dp, 8f, 6f, defaults = 12)
 * has 12 = 4 + 8, so end and bottom drop to 0, giving start 8.dp, top 2.dp, end 0.dp and bottom
 * 0.dp.
 */
object LayoutFunctions {
    /** PaddingValues(start, top, end, bottom); a set bit of defaults (start 1, end 4) takes 0. */
    fun paddingValues(start: Float, top: Dp, end: Float, bottom: Dp, defaults: Int): PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(
            if (defaults and 1 != 0) 0.dp else start.dp, top, if (defaults and 4 != 0) 0.dp else end.dp, bottom,
        )

    /** Modifier.padding(start, top, end, bottom); a set bit of defaults (start 1, end 4, bottom 8) takes 0. */
    fun padding(modifier: Modifier, start: Float, top: Dp, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, top, if (defaults and 4 != 0) 0.dp else end.dp,
            if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
