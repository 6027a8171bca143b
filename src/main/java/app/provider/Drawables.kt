// The Compose resources' drawable accessors that the book cards read (app.provider.Drawables);
// the generated accessors are not in the source: written with the members called. The arrow is
// AppResources' own; the listening drawable, which AppResources does not hold, is a
// DrawableResource over its file in the app's composeResources folder.
@file:OptIn(InternalResourceApi::class)

package app.provider

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import resources.ResourceItems

object Drawables {
    /**
     * Built once, when the object is first used, from a fixed id and a file path that must match
     * the drawable's place under composeResources.
     */
    val listening = DrawableResource("drawable:listening", ResourceItems.fromPath("composeResources/com.welnorio.generated.resources/drawable/listening.xml"))
    /**
     * A getter, so AppResources.arrowDownCircle() runs on every read rather than once.
     */
    val arrowDownCircle get() = AppResources.arrowDownCircle()
}
