// Joins the renamed foundation names (package k0) to the served androidx.compose.foundation 1.12.0.
@file:JvmName("ComposeJoins4")
@file:Suppress("ClassName")

package k0

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

typealias x_2 = androidx.compose.foundation.BorderStroke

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
}
