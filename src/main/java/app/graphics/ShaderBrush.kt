package app.graphics

import android.graphics.Paint
import android.graphics.Shader
import app.coroutine.TaggedHolder
import geometry.Size
import render.FetchInput

abstract class ShaderBrush : Brush() {
    var shaderCache: TaggedHolder? = null

    // Unspecified size
    var cachedSize: Long = 9205357640488583168L

    /**
     * Rebuilds the shader only when none is cached or the size differs from the cached one. An
     * empty size drops the cache and clears the paint shader instead of creating a zero-area
     * shader.
     */
    final override fun applyTo(alpha: Float, size: Long, p: FetchInput) {
        var holder = shaderCache
        if (holder == null || cachedSize != size) {
            if (Size.isEmpty(size)) {
                shaderCache = null
                cachedSize = 9205357640488583168L
                holder = null
            } else {
                // Reuses an existing holder so a size change replaces only its shader.
                holder = shaderCache
                if (holder == null) {
                    holder = TaggedHolder(20, false)
                    shaderCache = holder
                }
                holder.shader = createShader(size)
                shaderCache = holder
                cachedSize = size
            }
        }
        val paint = p.paint as Paint
        // A solid colour on the paint is cleared so the shader is what fills the area.
        val hasSolidColor = LayerEffect.color(paint.color) != Color.Unspecified
        if (hasSolidColor) {
            p.setColor(Color.Unspecified)
        }
        val shader = holder?.shader as Shader?
        if (p.shader as Shader? != shader) {
            p.setShader(shader)
        }
        // Paint alpha is 0..255 while the argument is 0..1; for example paint alpha 255 gives
        // 1.0f, so an alpha of 1f skips the update.
        val alphaMatch = paint.alpha / 255.0f == alpha
        if (alphaMatch) {
            return
        }
        p.setAlpha(alpha)
    }

    /**
     * Create the shader instance when it was not previously cached or if the size of the drawing
     * area when filled with this [ShaderBrush] changed.
     *
     * @param size The dimensions of the rectangular drawing area the shader is filling.
     */
    abstract fun createShader(size: Long): Shader
}
