package app.provider

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The library's empty-state illustrations (app/library/LibraryScreens.kt), one a status tab, as
 * Compose resources' generated accessors give them: the illustration drawables that
 * IconResourceFactory names, at its paths.
 */
@OptIn(InternalResourceApi::class)
object LibraryDrawables {
    val emptyNotStarted = drawable("illustration_wishlist")
    val emptyInProgress = drawable("illustration_in_progress")
    val emptyFinished = drawable("illustration_finished")
    val emptyAll = drawable("illustration_all")
    val emptyDownloaded = drawable("illustration_download")

    private fun drawable(name: String) = DrawableResource(
        "drawable:$name",
        setOf(ResourceItem(emptySet(), "composeResources/com.welnorio.generated.resources/drawable/$name.xml", -1, -1)),
    )
}
