// widthIn under its R8 name (q0.t1_2.n), as the featured card bounds its width.
@file:Suppress("ClassName")

package q0

import androidx.compose.foundation.layout.widthIn

/** widthIn with its defaults mask (bit 0: no minimum), as the featured card bounds its width. */
fun t1_2.n(modifier: androidx.compose.ui.Modifier, min: Float, max: Float, defaults: Int) = modifier.widthIn(
    if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else androidx.compose.ui.unit.Dp(min),
    if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else androidx.compose.ui.unit.Dp(max),
)
