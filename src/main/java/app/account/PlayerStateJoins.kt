package app.account

import app.flow3.BookRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

// The media-player and premium repositories' names in this package (app.flow3.BookRepository).

/** The media player's state: Opened or Closed. */
interface PlayerState

typealias OpenedState = Opened
typealias ClosedState = Closed

/** Whether the opened player is playing. */
enum class PlaybackStatus { PLAYING, PAUSED }

/** The billing repository that the premium repository takes its answer from. */
typealias PremiumDataSource = BookRepository

/** The remote configuration the premium repository reads: the subscription offers to show. */
class ConfigRepository {
    @JvmField
    val offers = MutableStateFlow<SubscriptionOffersConfig?>(null)
}

// The signed-in user (ProfileLoader) is in ProfileLoader.kt.

/** The media-player repository's listener on its media-player source. */
class SessionHandleSink(@JvmField val owner: BookRepository)

/**
 * The media-player repository's coroutines. The media controller they drive belongs to the
 * media-player source (app.search.SearchManager, out of the build, OUT-5b.md): without it there
 * is no player to follow, so each kind returns at once; kind 5 (the player's position) answers
 * null, which the repository reads as "no position available".
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun PlayerLifecycleLambda(owner: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit {
    val block: suspend CoroutineScope.() -> Any? = { if (kind == 5) null else Unit }
    return block as suspend CoroutineScope.() -> Unit
}

/** The main-thread step after a player state change (kind 0); nothing to update without a player. */
@Suppress("UNUSED_PARAMETER")
fun UpdateBlock(owner: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {}
