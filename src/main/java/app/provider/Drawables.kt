// The Compose resources' drawable accessors that the book cards read (app.provider.Drawables);
// the generated accessors are not in the source: written with the members called, each a
// DrawableResource over its file in the app's composeResources folder (the path that
// IconResourceFactory gives its drawables).
@file:OptIn(InternalResourceApi::class)

package app.provider

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

object Drawables {
    val listening = drawable("listening")
    val arrowDownCircle = drawable("arrow_down_circle")

    private fun drawable(name: String) = DrawableResource(
        "drawable:$name",
        setOf(ResourceItem(emptySet(), "composeResources/com.welnorio.generated.resources/drawable/$name.xml", -1, -1)),
    )
}
