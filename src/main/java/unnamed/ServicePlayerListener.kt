package unnamed

import androidx.media3.common.Player
import com.welnorio.services.FMediaLibraryService

/**
 * The media service's listener on its player: the session's buttons show the speed and whether
 * there is a next section, so they are rebuilt when either changes.
 */
class ServicePlayerListener(private val service: FMediaLibraryService) : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED, Player.EVENT_TIMELINE_CHANGED)) {
            service.updateCustomLayout()
        }
    }
}
