// The empty Modifier under the name that app/discover/ScreenContent.kt reads.
package ui

import androidx.compose.ui.Modifier

object ModifierCompanion {
    /**
     * Modifier's companion is the empty chain, so anything chained onto INSTANCE starts from no
     * modifiers.
     */
    @JvmField val INSTANCE: Modifier = Modifier
}
