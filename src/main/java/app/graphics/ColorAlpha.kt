// A colour as the featured card (app/audiobook/ui/FeaturedTodayContent) builds its scrim's stops:
// Compose's Color value class, which Java can't construct, as a class over its packed value, with
// the colours and the alpha copy it reads.
package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * Holds Compose's packed colour as a Long, and the conversion between ULong and Long keeps all 64
 * bits, so round trips lose nothing.
 */
class ColorAlpha(@JvmField val value: Long) {
    val color: Color get() = Color(value.toULong())

    companion object {
        @JvmField val transparent: Long = Color.Transparent.value.toLong()
        @JvmField val black: Long = Color.Black.value.toLong()
        @JvmField val white: Long = Color.White.value.toLong()

        // Example: withAlpha(0.5f, black) gives black at half alpha, packed as a Long. copy keeps
        // the input colour's colour space.
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
