package app.coroutine

import util.ResultUtils

/**
 * The sleep timer's state as the player's view model reads it (app/player/ReaderStateCollector's
 * third mode): IdleState (until the end of the chapter), CountDown or StoppedState, with its time.
 */
class PlaybackPosition(val playerState: ResultUtils?, val positionMillis: Long)
