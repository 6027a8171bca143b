/*
 * Wraps the reader view model's playback session. It exposes the player state along with seek,
 * speed and pause calls, and runs one collector on the app scope that saves the opened book's
 * progress through saveProgressThrottled. The collector, seekTo and pause share a Mutex and the
 * paused flag. pause saves the place itself and sets the flag; after that the collector drops
 * progress until the player is playing again, and a seek clears the flag so its new place is
 * saved. The collector starts when the controller is built and runs until appScope is cancelled.
 */
package app.account

import app.fetch.ReaderViewModel
import app.search.SearchManager
import bookmodels.BookProgressWithAdditionalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The player's play/seek API on the media controller (SearchManager; a book is opened by the player
 * view model's load, app.network.ReaderSuspendTask), follows the media-player repository's state
 * and saves the opened book's progress as it plays.
 */
@Suppress("UNCHECKED_CAST")
class PlaybackController(private val dataLayer: ReaderViewModel) {
    /**
     * The session is read from the view model on every access, never cached.
     */
    val repository get() = dataLayer.playbackSession
    /**
     * Cast without a check; the code below uses as? OpenedState, so any value other than Opened
     * reads as a closed player.
     */
    private val playerState get() = repository.playerState as StateFlow<PlayerState>

    /** The saves of the opened book's place, one at a time. */
    private val saving = Mutex()

    /** Set by [pause] once it saved the place of the pause; the player's progress is saved again once it plays or is moved. */
    private var paused = false

    init {
        // Each progress of the opened book (refreshed every second while it plays) is saved; a change of
        // status alone (a pause, loading) saves nothing, so it can't put back a place the reader saved since.
        // After the app's pause, a progress of the paused player (one made before the pause and published
        // after it) is not saved either: the reader may save a place next (a chapter tap), which must stand.
        dataLayer.appScope.launch {
            // Two Closed states in a row share the key null, so only the first passes. An Opened
            // state passes only when its book id or progress differs from the previous one.
            playerState.distinctUntilChangedBy { (it as? OpenedState)?.openedMediaPlayerState?.let { s -> s.bookId to s.bookProgressWithAdditionalData } }.collect { state ->
                if (state is OpenedState) saving.withLock {
                    // The check reads the live state, not the emitted one. While paused is set, a
                    // late progress is saved only if the player is PLAYING at this moment.
                    if (paused && (playerState.value as? OpenedState)?.openedMediaPlayerState?.mediaPlayerStatus != PlaybackStatus.PLAYING) return@withLock
                    // Any save that gets past the check ends the pause, so later progress is saved
                    // without the PLAYING test.
                    paused = false
                    val opened = state.openedMediaPlayerState
                    // Saving under the lock means this save can never fall between pause's own
                    // save and its setting of paused.
                    dataLayer.saveProgressThrottled(opened.bookId, opened.bookProgressWithAdditionalData)
                }
            }
        }
    }

    /** The opened book's progress, null while the player is closed. */
    fun getCurrentPositionData(): BookProgressWithAdditionalData? =
        (playerState.value as? OpenedState)?.openedMediaPlayerState?.bookProgressWithAdditionalData

    suspend fun seekTo(sectionIndex: Int, positionMillis: Long) {
        // Clearing the flag under the lock lets the progress that follows the move be saved even
        // while the player stays paused. If pause is mid-save, this waits for it.
        saving.withLock { paused = false }
        // The move runs outside the lock, so the collector can save the new progress as soon as it
        // arrives.
        repository.updatePlaybackPosition(sectionIndex, positionMillis)
    }

    // The members the reader (app.reader) calls.

    /** The media-player repository's state: Opened (with the opened book) or Closed. */
    val state: StateFlow<PlayerState> get() = playerState

    /** The reader's section change of an audio book: the player moves to that section. */
    suspend fun loadSection(sectionIndex: Int, positionMillis: Long) = seekTo(sectionIndex, positionMillis)

    /** [start] puts every section of the book on the player, so no section is left to load. */
    suspend fun loadRemainingSections() {}

    /** The speed chosen in listening mode (the player's speed sheet). */
    suspend fun setPlaybackSpeed(speed: Float) {
        // With no connected player the speed is dropped without error. The session's source must
        // be a SearchManager, or the cast throws.
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        // The player is called on the main thread.
        withContext(Dispatchers.Main) { player.setPlaybackSpeed(speed) }
    }

    // The names Android Auto's play (app.player.session.SessionCoroutine) reads.

    /** The scope the media-player repository runs on. */
    val scope get() = dataLayer.appScope

    /** Start settings waiting for the player: this version keeps none (Auto's play clears them). */
    var pendingSettings: app.coroutine.PlayerSettings? = null

    /** Pauses the player and saves its place at the pause before the caller goes on. */
    suspend fun pause() {
        // With no connected player, nothing is paused or saved and the paused flag keeps its
        // value.
        val player = (repository.source as SearchManager).getConnectedPlayer() ?: return
        // The whole sequence holds the lock. A progress the collector receives meanwhile waits,
        // then finds paused set and is skipped unless the player is playing.
        saving.withLock {
            withContext(Dispatchers.Main) { player.pause() }
            // The repository's updateBookProgress runs before the state is read, so the save below
            // reads the state after it.
            repository.updateBookProgress()
            (playerState.value as? OpenedState)?.openedMediaPlayerState?.let { dataLayer.saveProgressThrottled(it.bookId, it.bookProgressWithAdditionalData) }
            // Set last, so the save just above is not blocked by its own flag.
            paused = true
        }
    }
}
