// Joins the renamed foundation names (package k0) to the served androidx.compose.foundation 1.12.0.
@file:JvmName("FoundationModifierJoins")
@file:Suppress("ClassName")

package k0

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Foundation modifier helpers that R8 merged into one class. */
object p_2 {
    /** Modifier.clickable(interactionSource, indication, enabled, onClickLabel/role, onClick). */
    @JvmStatic fun i(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: Function0<*>,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource ?: MutableInteractionSource(), indication, enabled, null, role,
    ) { onClick() }

    /** Modifier.clickable(onClick), every other argument at its default (defaults 15). */
    @JvmStatic fun j(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role,
        ) { onClick() }

    /** BorderStroke(width, color): a surface's outline. */
    @JvmStatic fun a(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), Color(color.toULong()))

    /** Modifier.background(color, shape); colours are their packed Long values. */
    @JvmStatic fun f(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
    /** rememberScrollState() with the caller's composer. */
    @JvmStatic fun q(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState {
        // rememberScrollState starts at 0 and is saved with rememberSaveable, so the position
        // survives recomposition and saved-state restore. Scrolling follows this state only when
        // the same state is passed to r for verticalScroll.
        val body: @androidx.compose.runtime.Composable () -> androidx.compose.foundation.ScrollState = { androidx.compose.foundation.rememberScrollState() }
        // Calling the body with the caller's composer and a changed mask of 0 stores the state in
        // the caller's current group. Each call site therefore keeps its own state, and two calls
        // at different positions give two independent scroll positions.
        @Suppress("UNCHECKED_CAST")
        return (body as (androidx.compose.runtime.Composer, Int) -> androidx.compose.foundation.ScrollState)(composer, 0)
    }
    /** Modifier.verticalScroll(state, enabled). */
    @JvmStatic fun r(modifier: Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)
}
