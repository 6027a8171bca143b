package unnamed

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import com.welnorio.services.FMediaLibraryService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The media service's setup after onCreate (kind 10): the session's buttons are published on the
 * main thread, where the session and player live.
 */
class SessionSetupTask(
    private val service: FMediaLibraryService,
    private val player: ExoPlayer,
    private val session: MediaLibrarySession,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { service.updateCustomLayout() }
    }
}
