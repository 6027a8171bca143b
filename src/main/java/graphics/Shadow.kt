// A text shadow as the featured card (app/audiobook/ui/FeaturedTodayContent) builds it: blur
// radius, packed colour and packed offset (x in the high, y in the low 32 bits), handed on to
// Compose's Shadow.
package graphics

import androidx.compose.ui.geometry.Offset

class Shadow(@JvmField val blurRadius: Float, @JvmField val color: Long, @JvmField val offset: Long) {
    /**
     * An offset with 0x3F800000 in the high bits and 0x40000000 in the low bits reads as x 1f and
     * y 2f. color goes to Color as its packed bits.
     */
    fun toShadow() = androidx.compose.ui.graphics.Shadow(
        androidx.compose.ui.graphics.Color(color.toULong()),
        Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())),
        blurRadius,
    )

    companion object {
        // Compose's ready-made no-shadow value.
        @JvmField val none = androidx.compose.ui.graphics.Shadow.None
    }
}
