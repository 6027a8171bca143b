package app.viewmodel

import app.analytics.FirebaseAnalyticsHolder
import app.context.AppContexts
import app.log.DebugLog
import app.dispatch3.PlaybackController
import app.provider.DataLayerProvider
import app.flow3.BookRepository
import app.trace.StartupTrace
import dataInit.SuspendWork
import dataInit.run
import com.welnorio.application.FabulyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The kind selects the job: 0 builds the data layer, any other value refreshes playback status.
 */
class InitAppCoroutine(private val owner: DataLayerProvider, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                // Holds the application context, not an activity, because the work runs on the
                // application scope.
                val appContext = (owner.application as FabulyApplication).applicationContext
                val applicationScope = owner.scope as CoroutineScope
                AppContexts.trace("Init AppViewModel", StartupTrace.STARTUP)

                DebugLog.log(AppInitializer, "Creating Data Layer Headless")

                val analytics = FirebaseAnalyticsHolder.get()

                // Continue the initialization on the IO dispatcher
                withContext(Dispatchers.IO) {
                    // The setup runs on the IO dispatcher so that disk and network work stays off
                    // the caller's thread.
                    SuspendWork(appContext, analytics, applicationScope).run()
                }
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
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
*/
            // Kind 1, the refresh on resume, is in the comment block above, out of the build (README).
            else -> Unit

        }
    }
}
