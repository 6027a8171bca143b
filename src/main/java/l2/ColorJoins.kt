// More graphics joins (package l2) to the served androidx.compose.ui:ui-graphics 1.12.0.
@file:JvmName("ColorJoins")
@file:Suppress("ClassName")

package l2

import androidx.compose.ui.graphics.Color

/** Colour helpers that R8 merged into one class; colours are their packed Long values. */
object u_2 {
    /** Color.Transparent. */
    @JvmField val h: Long = Color.Transparent.value.toLong()

    /** The search suggestion row's background (ReaderOverlayContent kind 1); taken to be Color.Transparent, as no call site pins it. */
    @JvmField val g: Long = Color.Transparent.value.toLong()

    /** color.copy(alpha): a divider in the scheme's onSurface at 12%, text in a colour at 50% ... */
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Graphics values that R8 merged into one class: b is RectangleShape (the shape that background takes by default). */
object f0_2 {
    @JvmField val b: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
