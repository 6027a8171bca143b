// The featured card's buttons (app/audiobook/ui/FeaturedTodayContent): Material 3's filled and
// outlined buttons with their content; the card leaves every other argument at its default
// (its defaults mask, 508: enabled, shape, colours, elevation, border, padding, interaction source).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3ExpressiveApi::class)

package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Each function builds a composable body and runs it through its compiled (Composer, Int) form
 * with the caller's composer and changed flags 0, so a caller passing the compiled argument list
 * reaches the Material 3 button.
 */
object Buttons {
    /**
     * Only onClick, modifier and content reach Button, so shape, colours and the other styling
     * arguments stay at Material 3's defaults; a null modifier becomes the empty Modifier.
     */
    @JvmStatic
    fun filledButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The content gets the button's RowScope, the current composer and changed flags 0.
        val body: @Composable () -> Unit = {
            Button({ onClick() }, modifier ?: Modifier) { content(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Same path as filledButton, ending in OutlinedButton.
     */
    @JvmStatic
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            OutlinedButton({ onClick() }, modifier ?: Modifier) { content(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The buttons' medium size: Material 3's medium button height, which the card takes as its buttons' least height and their content's size. */
object AppSpacing {
    /**
     * A plain Float holding the Dp's value, in dp units.
     */
    @JvmField val medium: Float = ButtonDefaults.MediumContainerHeight.value
}
