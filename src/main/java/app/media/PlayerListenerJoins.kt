package app.media

import androidx.media3.session.MediaController
import app.search.SearchManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

// The media controller's source under the names the player listener (app.player2.PlayerListener) uses.

typealias BookRepository = SearchManager

/** The section the connected media controller plays (0 before it connects). */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
val SearchManager.currentIndex: Int
    get() = (cache as CompletableDeferred<MediaController?>).run { if (isCompleted) getCompleted()?.currentMediaItemIndex else null } ?: 0
