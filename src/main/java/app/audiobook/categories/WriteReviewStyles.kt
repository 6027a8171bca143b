// Exists nowhere: written from its caller, a book's genre chips (app/audiobook/ui/ComposeLambda2
// kind 15): a chip with the genre's name in its category's colour (a hex string such as
// "0xFF2F4578"), a sub-category's chip filled; a tap runs the given action (the caller's opens the
// genre's category).
package app.audiobook.categories

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object WriteReviewStyles {
    /**
     * Static so Java callers can pass the composer and mask; changed is not forwarded, and the
     * body composes with mask 0.
     */
    @JvmStatic
    fun CategoryChip(name: String, color: String, isSubCategory: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) {
        // Run by casting to (Composer, Int) -> Unit. A colour such as 0xFF2F4578 loses its 0x and
        // is parsed as hex into the Long that Color reads as ARGB. It fills only selected chips,
        // so only sub-category chips show it, and non-hex text throws NumberFormatException.
        val body: @Composable () -> Unit = {
            FilterChip(
                selected = isSubCategory,
                onClick = { onClick() },
                label = { Text(name) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = Color(color.removePrefix("0x").toLong(16)),
                    selectedLabelColor = Color.White,
                ),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
