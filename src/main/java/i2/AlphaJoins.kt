// ui's alpha modifier under R8's name (package i2).
@file:JvmName("AlphaJoins")
@file:Suppress("ClassName")

package i2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip

/**
 * Each function appends to the modifier it is given rather than starting a new chain, so earlier
 * elements are kept, and their order decides the drawing.
 */
object h_2 {
    /** Modifier.alpha(alpha). */
    @JvmStatic fun b(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.clip(shape), as the home top bar calls it. */
    @JvmStatic fun c(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
}
