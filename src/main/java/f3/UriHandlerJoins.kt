// More platform joins (package f3) to the served androidx.compose.ui 1.12.0.
@file:JvmName("UriHandlerJoins")
@file:Suppress("ClassName")

package f3

/** UriHandler.openUri under R8's name. */
fun androidx.compose.ui.platform.UriHandler.a(uri: String) = openUri(uri)
