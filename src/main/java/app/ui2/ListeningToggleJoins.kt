// Listening mode's play/pause toggle (app/premium/ScreenLambda's default case): Material 3's
// ToggleButton under the names the file uses. DialogColors are its colours (container, content,
// the disabled container and content, the checked container and content), DialogShapes its shapes
// (at rest, pressed, checked), ToggleButtons.toggleButton the button with the style's interaction
// source and the file's content.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3ExpressiveApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonColors
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Six colours held as the raw 64 bits of Compose Colors, so Java callers can carry them as plain
 * Longs; they are read back in declaration order.
 */
class DialogColors(
    @JvmField val defaultContainer: Long, @JvmField val defaultContent: Long, @JvmField val borderColor: Long,
    @JvmField val scrimColor: Long, @JvmField val defaultHeader: Long, @JvmField val defaultFooter: Long,
) {
    /**
     * toULong keeps every bit, so each Color is rebuilt exactly. The six go to ToggleButtonColors'
     * six positions in the order declared above.
     */
    fun toggleButtonColors() = ToggleButtonColors(
        Color(defaultContainer.toULong()), Color(defaultContent.toULong()), Color(borderColor.toULong()),
        Color(scrimColor.toULong()), Color(defaultHeader.toULong()), Color(defaultFooter.toULong()),
    )
}

/**
 * Holds the three shapes in ToggleButtonShapes' argument order.
 */
class DialogShapes(private val shape: Shape, private val pressedShape: Shape, private val checkedShape: Shape) {
    fun toggleButtonShapes() = ToggleButtonShapes(shape, pressedShape, checkedShape)
}

object DialogDefaults {
    /** ButtonDefaults' elevation at rest (the file reads it and uses none). */
    @JvmField val Elevation: Float = 0f

    /** ToggleButtonDefaults.colors(), read with the caller's composer. */
    @JvmStatic fun colors(composer: Composer): DialogColors {
        // ToggleButtonDefaults.colors() is composable, so it is built inside a lambda that runs
        // with the caller's composer.
        val body: @Composable () -> ToggleButtonColors = { ToggleButtonDefaults.colors() }
        val c = (body as (Composer, Int) -> ToggleButtonColors)(composer, 0)
        // Each colour leaves as its raw bits (value is a ULong, and toLong keeps the bits) in the
        // order toggleButtonColors reads them back, so a round trip yields equal colours.
        return DialogColors(
            c.containerColor.value.toLong(), c.contentColor.value.toLong(), c.disabledContainerColor.value.toLong(),
            c.disabledContentColor.value.toLong(), c.checkedContainerColor.value.toLong(), c.checkedContentColor.value.toLong(),
        )
    }
}

object ToggleButtons {
    /**
     * onCheckedChange and content arrive untyped and are cast on use. The first must take a
     * Boolean, and the second is run as a composable lambda with the current composer and change
     * bits 0. changed and defaults are never read, so every argument is used as given.
     */
    @JvmStatic fun toggleButton(
        checked: Boolean, onCheckedChange: Function1<*, *>, shapes: DialogShapes, modifier: Modifier, enabled: Boolean,
        colors: DialogColors, interactionSource: MutableInteractionSource, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Runs ToggleButton in the caller's composition through the same lambda cast.
        val body: @Composable () -> Unit = {
            ToggleButton(
                checked = checked, onCheckedChange = onCheckedChange as (Boolean) -> Unit, modifier = modifier, enabled = enabled,
                shapes = shapes.toggleButtonShapes(), colors = colors.toggleButtonColors(), interactionSource = interactionSource,
            ) { (content as (Composer, Int) -> Any?)(currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
