/*
 * Calls the composable painterResource from code that holds a Composer and changed bits directly,
 * by casting a composable lambda to a function of (Composer, Int) and invoking it with them.
 */
package app.player.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** Compose resources' painterResource under its shrunk name (`l_2.b(resource, composer, changed)`). */
object l_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(resource: DrawableResource, composer: Composer, changed: Int): Painter {
        val body: @Composable () -> Painter = { painterResource(resource) }
        return (body as (Composer, Int) -> Painter)(composer, changed)
    }
}
