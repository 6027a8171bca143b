// Exists nowhere: written from its caller, the home top bar's actions (ComposeLambda2 kind 0), which
// puts it in the round button before the chip: a search icon.
package app.audiobook.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ClickableIcon {
    /**
     * Built once when the object loads and reused by every caller; 8.dp padding spaces the icon
     * inside the round button.
     */
    private val icon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.padding(8.dp))
    }

    @JvmField
    val content: Function2<Composer, Int, Unit> = icon as (Composer, Int) -> Unit
}
