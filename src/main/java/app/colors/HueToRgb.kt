/*
 * Returns a channel value between p and q according to which of four ranges the hue falls in.
 */
package app.colors

/**
 * One colour channel of the HSL to RGB conversion (app/theme/ThemeColorLoader): [p] and [q] bound
 * the channel, [t] is the hue offset for the channel, wrapped into 0..1.
 */
fun hueToRgb(p: Float, q: Float, t: Float): Float {
    // Wraps only once, so 1.2 becomes 0.2.
    val hue = if (t < 0f) t + 1f else if (t > 1f) t - 1f else t
    return when {
        hue < 1f / 6f -> p + (q - p) * 6f * hue
        hue < 1f / 2f -> q
        hue < 2f / 3f -> p + (q - p) * (2f / 3f - hue) * 6f
        else -> p
    }
}
