package app.player.session

/** A drawable of the app's Compose Multiplatform resources, under the name the files import. */
typealias DrawableResource = org.jetbrains.compose.resources.DrawableResource
