/*
 * Player state variant wrapping the opened media player state, with exposure warnings suppressed.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.account

data class Opened(val openedMediaPlayerState: OpenedMediaPlayerState) : PlayerState
