/*
 * Hands the player's control icons fixed Compose UI values under the names they read.
 */
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// The modifier names the player's control icons read.

object BaseModifier {
    /**
     * This is the empty Modifier companion, the start of any modifier chain.
     */
    @JvmField val INSTANCE: Modifier = Modifier
}

object Alignments {
    @JvmField val CENTER: Alignment = Alignment.Center
}

object ModifierMaterializer {
    /**
     * Expands any composed modifiers in the chain against this composer's composition before the
     * chain is applied to a node.
     */
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
