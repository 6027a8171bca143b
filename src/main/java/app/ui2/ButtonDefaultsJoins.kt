// Joins the renamed Material 3 button defaults (app.ui2.f0_2) to the served material3 1.5.0.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Exposes ButtonDefaults' size-dependent values to callers that carry dp as plain floats. Each
 * Float is a dp count, wrapped with Dp(...) before the call and unwrapped with .value after, so
 * 40f stands for 40.dp. The two functions named c differ only in argument type; the Float one
 * ignores its height and always gives 50 percent corners, which makes fully round ends.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
object f0_2 {
    /** The player's speed chips' height: ButtonDefaults.ExtraSmallContainerHeight (dp value). */
    @JvmField val h: Float = ButtonDefaults.ExtraSmallContainerHeight.value

    /** The shape of a speed chip of that height (dp value): round ends. */
    fun c(buttonHeight: Float): androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(50)

    /** ButtonDefaults.MinHeight. */
    val i: Dp = ButtonDefaults.MinHeight
    /** The height whose content padding the write-review form's buttons take; no call site names it: MinHeight. */
    val g: Dp = ButtonDefaults.MinHeight

    /** ButtonDefaults.contentPaddingFor: the content padding of a button of that height. */
    fun c(buttonHeight: Dp): PaddingValues = ButtonDefaults.contentPaddingFor(buttonHeight)

    /** ButtonDefaults.iconSizeFor: the icon size of a button of that height (dp values as floats). */
    @JvmStatic fun e(buttonHeight: Float): Float = ButtonDefaults.iconSizeFor(Dp(buttonHeight)).value

    /** ButtonDefaults.iconSpacingFor: the gap between icon and label of a button of that height. */
    @JvmStatic fun f(buttonHeight: Float): Float = ButtonDefaults.iconSpacingFor(Dp(buttonHeight)).value

    /** ButtonDefaults.textStyleFor: the label style of a button of that height, read with the caller's composer. */
    @JvmStatic fun h(buttonHeight: Float, composer: Composer): TextStyle {
        // textStyleFor is composable, so it is called inside a composable lambda rather than
        // directly from this plain function.
        val body: @Composable () -> TextStyle = { ButtonDefaults.textStyleFor(Dp(buttonHeight)) }
        // Invoking the lambda with the caller's composer and change bits 0 runs it in that
        // composition and returns its TextStyle.
        return (body as (Composer, Int) -> TextStyle)(composer, 0)
    }
}
