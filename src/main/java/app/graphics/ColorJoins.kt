/*
 * Turns an ARGB Long into Compose's packed colour and applies a graphics-layer block to a
 * modifier, both under short static names.
 */
@file:Suppress("ClassName")

package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

/** Color(argb) under R8's name, as a packed colour (the account status section's "Switch to Premium"). */
object f0_2 {
    /**
     * Color(Long) reads only the low 32 bits as ARGB, so 0xFF000000 gives opaque black.
     */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** Modifier.graphicsLayer(block): the block a GraphicsLayerScope's setter. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(modifier: androidx.compose.ui.Modifier, block: (Any?) -> Any?): androidx.compose.ui.Modifier =
        modifier.graphicsLayer(block as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
}
