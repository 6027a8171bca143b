package app.state

/** A tap zone's action as state (rememberUpdatedState): the latest action the screen gave. */
typealias ComposeStateHolder = androidx.compose.runtime.State<*>
