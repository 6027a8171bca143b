// The mini player's content (app/player/ControlsLambda) names Modifier's empty value, Alignment's
// values and the modifier's materializing in package e2 by these names.
package e2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** The empty Modifier (its companion object). */
object ModifierCompanion {
    /**
     * Modifier's companion is itself the empty modifier, so chains that start from it add no
     * elements.
     */
    @JvmField val Companion: Modifier = Modifier
}

/**
 * Alignment's values as the bar takes them: `CenterVertically` is its outer column's alignment
 * (the bar's rows above its progress bar, so a horizontal one: centred), `Start` its inner row's
 * (a vertical one: the row's default, Top).
 */
object AlignmentCompanion {
    /**
     * Typed Alignment.Horizontal despite its name, so it fits only a column's horizontal slot.
     */
    @JvmField val CenterVertically: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val Start: Alignment.Vertical = Alignment.Top
}

/** Materializes composed modifiers against the composer's current locals. */
object ComposedModifier {
    /**
     * Needed because a node built by hand through ComposeUiNode's setters takes the materialized
     * modifier, not composed elements.
     */
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
