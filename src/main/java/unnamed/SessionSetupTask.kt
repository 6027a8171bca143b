/*
 * Runs the media service's setup as one suspend block in a fixed order, using the service and its
 * library session. Each step starts only after the previous one finishes, except the Android Auto
 * state collector, which is launched to run alongside. The final step keeps collecting for as long
 * as the data layer flow does.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import app.billing.reflect.AppRuntime
import app.coroutine.ActionHandler
import app.coroutine.StatefulCollector
import app.coroutine.autoTreeInput
import com.welnorio.application.FabulyApplication
import com.welnorio.services.FMediaLibraryService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.androidAutoState

/**
 * The media service's setup after onCreate (kind 10): the session's buttons are published on the
 * main thread, where the session and player live; the Android Auto browse tree follows its view
 * model's tabs there, and those follow the app's running data layer once it is built. Android Auto
 * may start the service before the activity ever runs: the service then has the data layer built
 * by the application's one RefreshCoordinator, as the activity's start-up awaits it.
 */
class SessionSetupTask(
    private val service: FMediaLibraryService,
    private val player: ExoPlayer,
    private val session: MediaLibrarySession,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Awaited, so the session's buttons exist before any browse-tree update runs.
        withContext(Dispatchers.Main) { service.updateCustomLayout() }
        val browser = service.getAndroidAutoHandler()
        // Launched as a child of scope, so it is cancelled with scope rather than when invoke
        // returns.
        scope.launch(Dispatchers.Main) { browser.session.androidAutoState.collect(StatefulCollector(browser, session, 9)) }
        (service.application as? FabulyApplication)?.services?.value?.core?.refreshCoordinator?.awaitDataLayer()
        // Nulls are skipped, and collectLatest cancels the tree collection for an older data layer
        // when a new one arrives. If the application is not a FabulyApplication, nothing is
        // awaited beforehand.
        AppRuntime.dataLayer.filterNotNull().collectLatest { autoTreeInput(it).collect(ActionHandler(browser.session, 11)) }
    }
}
