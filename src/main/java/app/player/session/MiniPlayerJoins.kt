// The mini player's content (app/player/ControlsLambda) paints its Pause and Play icons through
// IconPainters.rememberPainter: the resources' painter (gr.l_2.b).
package app.player.session

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource

object IconPainters {
    /**
     * Passes the resource, composer and changed bits straight through, so it must be called during
     * composition with the caller's current composer.
     */
    @JvmStatic fun rememberPainter(resource: DrawableResource, composer: Composer, changed: Int): Painter = gr.l_2.b(resource, composer, changed)
}
