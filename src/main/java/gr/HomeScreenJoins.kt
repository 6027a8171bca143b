// painterResource of a lazily made resource (app.provider.AppResources' fields), as the book action
// buttons (app/audiobook/ui/IconButtonContent kind 1) pass the play icon's holder itself.
package gr

import androidx.compose.runtime.Composer
import lazyvalue.LazyValue
import org.jetbrains.compose.resources.DrawableResource

/**
 * Reads the holder's value, which must be a DrawableResource or the cast throws, and paints it
 * through l_2.b with the same composer.
 */
fun l_2.b(resource: LazyValue, composer: Composer, changed: Int) = l_2.b(resource.value as DrawableResource, composer, changed)
