/*
 * Holds a graphics-layer callback that scales an item by an animated state, and a CardColors copy
 * that takes its four colours as packed Longs. The JvmName makes the top-level helper a static
 * member of PickerJoins.
 */
@file:JvmName("PickerJoins")
@file:Suppress("ClassName")

package app.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Kind 2: the font sheet's picker item's graphics layer, scaled by the item's animated scale. */
class x1_2(private val scale: State<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val layer = p1 as GraphicsLayerScope
        // The state must hold a Float. Both axes get the same value, so 0.9 shrinks the item
        // evenly to 90% about the layer's transform origin, which is its centre by default.
        val value = scale.value as Float
        layer.scaleX = value
        layer.scaleY = value
        return Unit
    }
}

/** CardColors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor), the colours as packed Longs. */
fun androidx.compose.material3.CardColors.a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long) =
    copy(
        androidx.compose.ui.graphics.Color(containerColor.toULong()), androidx.compose.ui.graphics.Color(contentColor.toULong()),
        androidx.compose.ui.graphics.Color(disabledContainerColor.toULong()), androidx.compose.ui.graphics.Color(disabledContentColor.toULong()),
    )
