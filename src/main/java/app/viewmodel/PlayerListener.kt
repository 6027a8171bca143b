/*
 * Keeps the service's playback state current: a change in playback parameters or in the timeline
 * triggers refreshPlaybackState, but only while service.isActive is true.
 */
package app.viewmodel

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.welnorio.android.FMediaLibraryService

class PlayerListener(private val service: FMediaLibraryService) : Player.Listener {
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        if (service.isActive) {
            service.refreshPlaybackState()
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (service.isActive) {
            service.refreshPlaybackState()
        }
    }
}
