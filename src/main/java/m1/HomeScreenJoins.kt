// Material 3 Card under its R8 name (m1.l3_2.a), as the home row's full-width more card calls it:
// shape, modifier, colours and elevation (null: the card's defaults), content, border.
@file:Suppress("ClassName")

package m1

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object l3_2 {
    /**
     * The changed mask is not forwarded; the card composes with a fresh mask of 0.
     */
    @JvmStatic
    fun a(
        shape: Shape, modifier: Modifier, colors: CardColors?, elevation: CardElevation?, content: Function2<*, *, *>,
        border: BorderStroke?, width: Float, height: Float, composer: Composer, changed: Int,
    ) {
        // Null colours or elevation fall back to CardDefaults, which read the theme, so the
        // fallback has to be resolved inside this composable body rather than before it.
        val body: @Composable () -> Unit = {
            Card(
                modifier = modifier, shape = shape, colors = colors ?: CardDefaults.cardColors(),
                elevation = elevation ?: CardDefaults.cardElevation(), border = border,
            ) {
                // The content is called with the composer that is current inside the card's slot,
                // not the outer one, so its groups nest under the card.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?)(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
