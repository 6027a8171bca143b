/*
 * Calls the composable painterResource from plain code: it casts a composable lambda to a
 * (Composer, Int) function and calls it with the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST")

package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** painterResource under the name the settings rows call it by, read with the caller's composer. */
object PainterResources {
    @JvmStatic fun painter(resource: DrawableResource, composer: Composer, changed: Int): Painter {
        val body: @Composable () -> Painter = { painterResource(resource) }
        // Passes 0 as the changed flags, so the caller's changed value is not passed on.
        return (body as (Composer, Int) -> Painter)(composer, 0)
    }
}
