/*
 * Maps the media-player repository's names onto app.flow3.BookRepository. It holds the PlayerState
 * type with its Opened and Closed aliases and status enum, the config repository for subscription
 * offers, and factories that turn a kind number into a coroutine block for a caller to launch. A
 * factory only captures the repository and the kind; the work happens when the block runs. Most
 * paths to the player go through the repository's source, cast to SearchManager, and its
 * getConnectedPlayer; when that gives null, they do nothing.
 */
package app.account

import app.flow3.BookRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.player2.PlayerListener
import app.search.SearchManager
import kotlin.coroutines.Continuation

// The media-player and premium repositories' names in this package (app.flow3.BookRepository).

/** The media player's state: Opened or Closed. */
interface PlayerState {
    /** The log area of the player's coroutines (PlaybackSuspendLambda). */
    companion object { val PLAYER = logging.LogCategory.PLAYER }
}

/**
 * The aliases let code here test `is OpenedState` on PlayerState values; an Opened state carries
 * openedMediaPlayerState, read through playback below.
 */
typealias OpenedState = Opened
typealias ClosedState = Closed

/** Whether the opened player is playing (or loading its book). */
enum class PlaybackStatus { PLAYING, PAUSED, LOADING }

/** The billing repository that the premium repository takes its answer from. */
typealias PremiumDataSource = BookRepository

/**
 * The remote configuration the premium repository reads: the subscription offers to show (loaded by
 * DictionaryLoader kind 0, which the data layer starts), read from Firebase Remote Config through
 * [source].
 */
class ConfigRepository {
    @JvmField
    val offers = MutableStateFlow<SubscriptionOffersConfig?>(null)
    /**
     * Built together with the ConfigRepository. No fetch starts until the first field read,
     * because RemoteConfigValues defers fetchAndActivate.
     */
    val source = RemoteConfigValues(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance())
}

// The signed-in user (ProfileLoader) is in ProfileLoader.kt.

/**
 * The media-player listener's holder (app.player2.PlayerListener): the first commit's cursor of the
 * section last emitted for a repository (-1: none yet).
 */
typealias NowPlayingState = PlaybackCursor

/** The section the listener last saw the player in. */
val PlaybackCursor.position get() = lastPositionEmitted

/** The media-player repository's state, as its listener updates it. */
@Suppress("UNCHECKED_CAST")
val BookRepository.state get() = playerState as MutableStateFlow<PlayerState>

/** A launch on the repository's scope (its untyped appScope), as its listener makes it. */
fun Any?.launch(block: suspend CoroutineScope.() -> Unit) = (this as CoroutineScope).launch(block = block)

/** Android Auto's play: the repository is told that the book plays. */
@Suppress("UNUSED_PARAMETER")
fun PlaybackStarter(player: PlaybackController, mediaData: app.coroutine.MediaData, settings: app.coroutine.PlayerSettings, enhanced: Boolean, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    PlaybackStarter(player.repository, mediaData, settings, enhanced).start()
}

/** The repository's listener (SearchManager keeps it and re-attaches it on reconnect): app.player2.PlayerListener. */
fun SessionHandleSink(owner: BookRepository) = PlayerListener(PlaybackCursor(owner), owner.source as SearchManager)

/** The listener's follow-up work (0: the book ended, 1: a player error, 2: a seek), launched as the first commit's PlaybackSuspendLambda. */
@Suppress("UNUSED_PARAMETER")
fun PlaybackSuspendLambda(source: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    PlaybackSuspendLambda(kind, source).invokeSuspend()
}

// The names PlaybackSuspendLambda reads: the repository has one refresh of the opened book's progress.
suspend fun BookRepository.refresh() = updateBookProgress()
/**
 * Both refresh and refreshProgress run updateBookProgress, so the two names behave alike.
 */
suspend fun BookRepository.refreshProgress() = updateBookProgress()
/**
 * The opened player's details, read by PlaybackSuspendLambda.
 */
internal val OpenedState.playback get() = openedMediaPlayerState
/**
 * The opened player's PlaybackStatus.
 */
internal val OpenedMediaPlayerState.status get() = mediaPlayerStatus

/**
 * The media-player repository's coroutines over the media controller of its media-player source
 * (app.search.SearchManager): kind 3 follows the sleep timer (a finished timer pauses the player
 * and is reset), kind 4 is PlaybackSuspendLambda kind 3 (the opened book's progress refreshed every second while it plays), kind 5
 * answers the player's position (null without a player), kind 7 stops the player and empties its
 * queue once it is closed. Kinds 6 and 8 have no body in the source and return at once.
 */
@Suppress("UNCHECKED_CAST")
fun PlayerLifecycleLambda(owner: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? {
    // The block captures owner and kind. Its value is the kind's result (the position for kind 5,
    // the player call's result or null for kind 7) or Unit.
    val block: suspend CoroutineScope.() -> Any? = {
        when (kind) {
            // A StateFlow's collect never completes, so this block runs until its coroutine is
            // cancelled. It calls handlePremiumState for the current value and then for each new
            // distinct value.
            3 -> (owner.premiumState as StateFlow<*>).collect { owner.handlePremiumState() }
            4 -> PlaybackSuspendLambda(3, owner).invokeSuspend()
            // The position is the block's result. The cast throws if the source is not a
            // SearchManager.
            5 -> (owner.source as SearchManager).getPlaybackPosition()
            // With no connected player the result is null and nothing is stopped.
            7 -> (owner.source as SearchManager).getConnectedPlayer()?.run {
                // Playback is stopped first, then the queue is cleared.
                stop()
                clearMediaItems()
            }
            else -> Unit
        }
    }
    // Returned without running; every other kind (0, 1, 2, 6, 8 and any other) yields Unit when
    // launched.
    return block
}

/** The opened book's progress at [positionMs] of section [sectionIndex], under the name the player start calls. */
suspend fun BookRepository.loadProgress(positionMs: Long, bookId: bookmodels.BookId, sectionIndex: Int) = fetchTrackInfo(positionMs, bookId, sectionIndex)

/** The main-thread step after a player state change (kind 0): the player is paused. */
@Suppress("UNUSED_PARAMETER")
fun UpdateBlock(owner: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    (owner.source as SearchManager).getConnectedPlayer()?.pause()
}
