// The decay that the font sheet's picker flings with (package h0), over the served androidx.compose.animation 1.12.0.
@file:JvmName("PickerJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package h0

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Both functions are called with the caller's composer rather than from composable code.
 */
object y2_2 {
    /** rememberSplineBasedDecay(), read with the caller's composer. */
    @JvmStatic fun a(composer: Composer): DecayAnimationSpec<Float> {
        // rememberSplineBasedDecay keys its decay on the current density, so the spec changes only
        // when the density does.
        val body: @Composable () -> DecayAnimationSpec<Float> = { rememberSplineBasedDecay() }
        // Calls the body with the given composer and a changed mask of 0, so the remembered decay
        // is stored in the caller's current group.
        return (body as (Composer, Int) -> DecayAnimationSpec<Float>)(composer, 0)
    }
}
