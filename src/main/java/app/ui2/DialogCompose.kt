// Material 3's Card under the name continue listening's item (app/audiobook/ui/ContentRow) calls it
// by: modifier, shape, colours, elevation, its content (a composable lambda over the card's column)
// and the defaults mask over the first four (bits 0, 2, 3 here: modifier, colours, elevation).
package app.ui2

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * One static entry point that builds a Material 3 Card from raw, possibly null arguments.
 */
object DialogCompose {
    /**
     * JvmStatic lets Java call DialogCompose.show without going through INSTANCE.
     */
    @JvmStatic
    fun show(
        modifier: Modifier?, shape: Shape?, colors: androidx.compose.material3.CardColors?, elevation: androidx.compose.material3.CardElevation?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Mask values follow Card's positions: 1 modifier, 2 shape, 4 colors, 8 elevation. Shape,
        // colours and elevation also fall back when null, so with defaults 13 only a passed shape
        // survives. The content runs with the card's ColumnScope as receiver, the current composer
        // and change bits 0.
        val body: @Composable () -> Unit = {
            Card(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                shape = if (defaults and 2 != 0 || shape == null) CardDefaults.shape else shape,
                colors = if (defaults and 4 != 0 || colors == null) CardDefaults.cardColors() else colors,
                elevation = if (defaults and 8 != 0 || elevation == null) CardDefaults.cardElevation() else elevation,
            ) { content.invoke(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
