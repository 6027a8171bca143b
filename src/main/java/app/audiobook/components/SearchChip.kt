// Exists nowhere: written from its caller, the home top bar's actions (ComposeLambda2 kind 0): a
// chip, selected by the home state's flag, rounded by the given corner radius; its label is the
// first commit's app/ui4/UserIconContent (the home state's label as the user's initials at the
// given size, or the user icon); a tap runs the given action (the caller's opens the profile screen).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audiobook.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui4.UserIconContent
import androidx.compose.ui.unit.dp

/**
 * Holds SearchChip in the static form Java callers use, which pass the composer, change mask and
 * defaults mask explicitly.
 */
object SearchChipKt {
    @JvmStatic
    fun SearchChip(
        modifier: Modifier, onClick: () -> Any?, selected: Boolean, label: String, cornerRadius: Float, fontSize: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // The chip is a composable lambda cast to (Composer, Int) -> Unit and run in the caller's
        // composer with mask 0. The label calls UserIconContent's invoke directly with
        // currentComposer, passing fontSize, label and selected, so the icon follows the chip's
        // selection. cornerRadius is read as dp: 12f gives RoundedCornerShape(12.dp).
        val body: @Composable () -> Unit = {
            FilterChip(
                selected = selected,
                onClick = { onClick() },
                label = { UserIconContent(fontSize, label, selected).invoke(currentComposer, 0) },
                modifier = modifier,
                shape = RoundedCornerShape(cornerRadius.dp),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
