package app.player.session

/** A font of the app's Compose Multiplatform resources, under the name the files import. */
typealias FontResource = org.jetbrains.compose.resources.FontResource
