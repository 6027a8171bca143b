// Kind 1 of app.viewmodel.InitAppCoroutine, the refresh on resume, out of the build (README), moved
// here unchanged. It needs the data layer's contentStore, whose repository's playbackController has
// refresh() and currentStatus() and whose statusFlow holds the result: no class in the source has
// these members (the build's PlaybackController, app.dispatch3, is Play Billing's client).
import app.dispatch3.PlaybackController
import app.flow3.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow

            else -> {
                // Suspends until the data layer exists, so this branch can't run ahead of the kind
                // 0 setup.
                val readerModel = owner.awaitDataLayer()
                with(readerModel) {
                    val playback = contentStore.repository as BookRepository
                    val internal = playback.playbackController as PlaybackController
                    // Refreshes first so that currentStatus reads the updated controller state.
                    internal.refresh()
                    (playback.statusFlow as MutableStateFlow<Boolean?>).value = internal.currentStatus()
                }
                // Returns Unit so that both branches give a non-null result.
                Unit
            }
