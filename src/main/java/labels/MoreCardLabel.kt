// Exists nowhere: written from its caller, the home row's full-width more card (ItemCardContent
// variant 1), which gives it whether the row's label is blank; its text is not in the source, so
// it shows a forward arrow.
package labels

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Acts as a composable with no parameters: its caller supplies the Composer and a change mask.
 */
class MoreCardLabel(@JvmField val kind: Int, @JvmField val blank: Boolean) : (Composer, Int) -> Unit {
    /**
     * The change mask is not passed on; the body always gets 0, so it draws fully each time it is
     * invoked.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Casting the composable lambda to (Composer, Int) lets this plain class call it. The null
        // content description marks the arrow as decorative, so accessibility services skip it.
        val body: @Composable () -> Unit = {
            @Suppress("DEPRECATION")
            Icon(Icons.Filled.ArrowForward, contentDescription = null, modifier = Modifier.padding(16.dp))
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
