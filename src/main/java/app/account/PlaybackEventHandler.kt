/*
 * Collects timer states when handlerType is 0 and playback positions for any other type. It calls
 * the repository's onPlaybackPositionReached when a countdown runs out, or when the position
 * reaches zero with enhanced audio on and playback not paused.
 */
package app.account

import app.coroutine.CountDown
import app.coroutine.PlaybackTimer
import app.coroutine.TimerState
import app.flow3.MediaPlayerRepository
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackEventHandler(val controller: MediaPlayerRepository, val handlerType: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (handlerType) {
            0 -> {
                handleEntry(value as TimerState)
            }
            else -> {
                val positionMillis = (value as Number).toInt()
                val stateValue = controller.playerState.value
                // A position of zero or below counts only while the player is opened; in any other
                // state it is ignored.
                if (positionMillis <= 0 && stateValue is OpenedState) {
                    val playerState = (stateValue as OpenedState).openedMediaPlayerState
                    if (playerState.mediaPlayerStatus != PlaybackStatus.PAUSED) {
                        if (playerState.isUsingEnhancedAudio) {
                            controller.onPlaybackPositionReached()
                        }
                    }
                }
            }
        }
    }

    suspend fun handleEntry(entry: TimerState) {
        val stateValue = entry.type
        // Only a CountDown timer triggers, and a remaining time of 0 or below both qualify. The
        // callback runs first, then the timer is stopped.
        if (stateValue is CountDown && entry.remaining <= 0L) {
            controller.onPlaybackPositionReached()
            (controller.timer as PlaybackTimer).stop()
        }
    }
}
