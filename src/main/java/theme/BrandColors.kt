/*
 * Holds the premium gradient's start colour as a shared constant.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The app's brand colours: the premium screen's, whose gradient start tints the selected plan and the feature checkmarks. */
object BrandColors {
    class Gradient(val gradientStart: Color)

    /**
     * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF makes it fully opaque.
     */
    val premium = Gradient(Color(0xFF7B3FE4))
}
