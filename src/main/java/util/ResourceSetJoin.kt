package util

import resources.ResourceItems

/** The resource items of one file of the app's Compose resources, as ProviderFactory's fonts name them. */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
fun resourceSet(path: String) = ResourceItems.fromPath(path)
