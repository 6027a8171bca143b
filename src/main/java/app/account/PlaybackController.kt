package app.account

import app.fetch.ReaderViewModel
import app.search.SearchManager
import bookmodels.BookProgressWithAdditionalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The player's play/seek API on the media controller (SearchManager; a book is opened by the player
 * view model's load, app.network.ReaderSuspendTask), follows the media-player repository's state
 * and saves the opened book's progress as it plays.
 */
@Suppress("UNCHECKED_CAST")
class PlaybackController(private val dataLayer: ReaderViewModel) {
    val repository get() = dataLayer.playbackSession
    private val playerState get() = repository.playerState as StateFlow<PlayerState>

    init {
        // Each progress of the opened book (refreshed every second while it plays) is saved; a change of
        // status alone (a pause, loading) saves nothing, so it can't put back a place the reader saved since.
        dataLayer.appScope.launch {
            playerState.distinctUntilChangedBy { (it as? OpenedState)?.openedMediaPlayerState?.let { s -> s.bookId to s.bookProgressWithAdditionalData } }.collect { state ->
                if (state is OpenedState) {
                    val opened = state.openedMediaPlayerState
                    dataLayer.saveProgressThrottled(opened.bookId, opened.bookProgressWithAdditionalData)
                }
            }
        }
    }

    suspend fun play() {
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) { player.play() }
    }

    /** The opened book's progress, null while the player is closed. */
    fun getCurrentPositionData(): BookProgressWithAdditionalData? =
        (playerState.value as? OpenedState)?.openedMediaPlayerState?.bookProgressWithAdditionalData

    suspend fun seekTo(sectionIndex: Int, positionMillis: Long) = repository.updatePlaybackPosition(sectionIndex, positionMillis)

    // The members the reader (app.reader) calls.

    /** The media-player repository's state: Opened (with the opened book) or Closed. */
    val state: StateFlow<PlayerState> get() = playerState

    /** The reader's section change of an audio book: the player moves to that section. */
    suspend fun loadSection(sectionIndex: Int, positionMillis: Long) = seekTo(sectionIndex, positionMillis)

    /** [start] puts every section of the book on the player, so no section is left to load. */
    suspend fun loadRemainingSections() {}

    /** The speed chosen in listening mode (the player's speed sheet). */
    suspend fun setPlaybackSpeed(speed: Float) {
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) { player.setPlaybackSpeed(speed) }
    }

    // The names Android Auto's play (app.player.session.SessionCoroutine) reads.

    /** The scope the media-player repository runs on. */
    val scope get() = dataLayer.appScope

    /** Start settings waiting for the player: this version keeps none (Auto's play clears them). */
    var pendingSettings: app.coroutine.PlayerSettings? = null

    suspend fun pause() {
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        withContext(Dispatchers.Main) { player.pause() }
    }
}
