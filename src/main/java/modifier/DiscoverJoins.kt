// Modifier and the empty Modifier under the names that app/discover's screen files read.
package modifier

import androidx.compose.ui.Modifier

/**
 * Exposes the empty Modifier as a readable instance value.
 */
object ModifierCompanion {
    val instance: Modifier = Modifier
}
