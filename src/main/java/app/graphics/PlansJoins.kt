// The colour under its R8 name (app.graphics.u_2) as the plans screen builds its gradient: a
// Color from a packed value, a packed colour with another alpha (b) and the transparent colour (g,
// the top bar's container over the gradient). Colours are packed Long values.
@file:Suppress("ClassName")

package app.graphics

import androidx.compose.ui.graphics.Color

fun u_2(value: Long): Color = Color(value.toULong())

/**
 * Unpacks the colour, copies it with the new alpha and packs it again, the same steps as
 * ColorAlpha.withAlpha.
 */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * Transparent's packed value as a Long, for callers that handle colours as Long.
 */
val Color.Companion.g: Long get() = Transparent.value.toLong()
