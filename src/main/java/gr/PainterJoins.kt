// Compose resources' painterResource and DrawableResource under R8's names (package gr), as the
// settings column (m1.p0_2 kind 3) calls them.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package gr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import lazyvalue.LazyValue
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Static methods, so Java callers reach both overloads as l_2.b without an instance.
 */
object l_2 {
    /** painterResource(resource), read with the caller's composer. */
    @JvmStatic fun b(resource: DrawableResource, composer: Composer, changed: Int): Painter {
        // Called directly with the caller's composer and a changed value of 0, so
        // painterResource's remembered state lives in the caller's composition at this call site.
        val body: @Composable () -> Painter = { painterResource(resource) }
        // The cast gives the composable lambda its plain JVM shape: composer first, then changed
        // flags.
        return (body as (Composer, Int) -> Painter)(composer, 0)
    }

    /** The same, with AppResources' holder of the drawable (IconButtonContent's play icon). */
    @JvmStatic fun b(resource: LazyValue, composer: Composer, changed: Int): Painter = b(resource.value as DrawableResource, composer, changed)
}
