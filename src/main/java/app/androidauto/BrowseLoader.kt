/*
 * Suspends without end, collecting playback state and handing each value to an ActionHandler built
 * over the queue; the Nothing return type means it never returns normally.
 */
package app.androidauto

import app.coroutine.ActionHandler
import app.tasks2.PlaybackQueue
import app.fetch.ReaderViewModel

object BrowseLoader {
    suspend fun load(
        viewModel: ReaderViewModel,
        queue: PlaybackQueue,
    ): Nothing {
        viewModel.playback.state.collect(ActionHandler(queue))
    }
}
