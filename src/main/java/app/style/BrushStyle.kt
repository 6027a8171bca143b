/*
 * Pairs a shader brush with an alpha while always reporting the unset color value.
 */
package app.style

import app.graphics.ColorAlpha
import app.graphics.ShaderBrush

data class BrushStyle(
    override val value: ShaderBrush,
    override val alpha: Float,
) : BookFullTextCompanion {
    override val colorValue: Long
        get() = ColorAlpha.unset
}
