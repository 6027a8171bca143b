// Exists nowhere: written from its caller, the home top bar's actions (ComposeLambda2 kind 0): a
// chip with the home state's label, selected by its flag, rounded by the given corner radius, its
// text at the given size; a tap runs the given action (the caller's opens the profile screen).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audiobook.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

object SearchChipKt {
    @JvmStatic
    fun SearchChip(
        modifier: Modifier, onClick: () -> Any?, selected: Boolean, label: String, cornerRadius: Float, fontSize: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            FilterChip(
                selected = selected,
                onClick = { onClick() },
                label = { Text(label, fontSize = TextUnit(fontSize)) },
                modifier = modifier,
                shape = RoundedCornerShape(cornerRadius.dp),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
