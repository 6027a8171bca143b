// The reader toolbar's button (app/audiobook/ui/ToolbarContent kind 3), found nowhere.
@file:JvmName("LazyKt")
@file:Suppress("UNCHECKED_CAST")

package toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * One row of the toolbar: [icon] (described by [contentDescription]) and its [label]; a tap runs
 * [onClick]. Bits 3 and 4 of [defaults] leave [iconTint] and [labelTint] to the content colour.
 */
fun ToolbarIcon(label: String, icon: Painter, contentDescription: String, iconTint: Long, labelTint: Long, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    // The colours are chosen inside the composable body, so LocalContentColor is read in the
    // caller's composition. With defaults 8 the icon takes the content colour while the label
    // keeps labelTint; 24 gives both the content colour; 0 uses both Longs, whose bits are taken
    // as Compose's packed colour value. Because clickable comes before padding in the modifier
    // chain, the whole full-width row, padding included, takes the tap.
    val body: @Composable () -> Unit = {
        val iconColor = if (defaults and 8 != 0) LocalContentColor.current else Color(iconTint.toULong())
        val labelColor = if (defaults and 16 != 0) LocalContentColor.current else Color(labelTint.toULong())
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // tint recolours the painter, and contentDescription is what accessibility services
            // announce for the icon.
            Icon(icon, contentDescription, tint = iconColor)
            // The explicit colour overrides any colour that comes from the surrounding text style.
            Text(label, color = labelColor)
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
