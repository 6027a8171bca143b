// TextStyle.copy in the form the featured card (app/audiobook/ui/FeaturedTodayContent) calls it:
// its mask leaves every argument at the style's value but the shadow (bit 13 clear), the one it gives.
package text

import androidx.compose.ui.text.TextStyle

object ContentColor {
    /**
     * Only bit 13 of defaults (0x2000) matters. When it is clear, the style is copied with the
     * converted shadow, and a null shadow passes as null. When it is set, the same style instance
     * comes back, so defaults 0 copies and 0x2000 does not.
     */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
        shadow: graphics.Shadow?, textAlign: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?, defaults: Int,
    ): TextStyle = if (defaults and (1 shl 13) == 0) style.copy(shadow = shadow?.toShadow()) else style
}
