/*
 * Player state variant that carries the closed media player's state.
 */
package app.account

data class Closed(val closedMediaPlayerState: ClosedMediaPlayerState) : PlayerState
