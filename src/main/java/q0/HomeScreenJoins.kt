// The row scope under its R8 name (q0.q1_2), as the home top bar's actions receive it.
@file:Suppress("ClassName")

package q0

import androidx.compose.foundation.layout.widthIn

typealias q1_2 = androidx.compose.foundation.layout.RowScope

/** A row's measure policy (q0.n1_2.a's result), as the home screen's category title row holds it. */
typealias p1_2 = androidx.compose.ui.layout.MeasurePolicy

/** The fill-size modifier's type (q0.t1_2.c), as the featured card's box holds it. */
typealias c0_2 = androidx.compose.ui.Modifier

/** widthIn with its defaults mask (bit 0: no minimum), as the featured card bounds its width. */
fun t1_2.n(modifier: androidx.compose.ui.Modifier, min: Float, max: Float, defaults: Int) = modifier.widthIn(
    if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else androidx.compose.ui.unit.Dp(min),
    if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else androidx.compose.ui.unit.Dp(max),
)
