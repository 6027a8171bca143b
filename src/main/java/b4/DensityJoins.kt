// Joins the renamed unit names (package b4) to the served androidx.compose.ui:ui-unit 1.12.0.
@file:JvmName("DensityJoins")
@file:Suppress("ClassName")

package b4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Density.toPx of a Dp given as its float value. */
fun Density.X(dp: Float): Float = Dp(dp).toPx()
/** Density.roundToPx of a Dp given as its float value. */
fun Density.h0(dp: Float): Int = Dp(dp).roundToPx()
/** A length in pixels as dp (toDp), as a Dp's value. */
fun Density.H(px: Int): Float = px.toDp().value
