/*
 * Turns a resource path into the item set that a DrawableResource takes; Drawables sends its
 * composeResources drawable paths through here.
 */
@file:OptIn(InternalResourceApi::class)

package resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The one-item resource set that Compose resources' generated accessors give a file (no
 * qualifiers, read whole), as app/provider's factories call it.
 */
object ResourceItems {
    @JvmStatic
    fun fromPath(path: String): Set<ResourceItem> = setOf(ResourceItem(emptySet(), path, -1, -1))
}
