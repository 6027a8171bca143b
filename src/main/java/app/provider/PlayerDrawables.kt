// The Compose resources' drawable accessor that the play button reads (app.provider.d_2.b(), the
// play icon); the generated accessors are not in the source: written with the member called, a
// DrawableResource over its file in the app's composeResources folder, as Drawables.kt does.
@file:OptIn(InternalResourceApi::class)

package app.provider

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

object d_2 {
    private val play = DrawableResource(
        "drawable:play",
        setOf(ResourceItem(emptySet(), "composeResources/com.welnorio.generated.resources/drawable/play.xml", -1, -1)),
    )

    @JvmStatic fun b(): DrawableResource = play
}
