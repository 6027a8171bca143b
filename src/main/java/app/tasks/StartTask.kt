package app.tasks

import android.app.Application
import app.viewmodel.AppState
import app.viewmodel.AppViewModel
import com.welnorio.application.FabulyApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app view model's start-up: it waits for the data layer that the application's
 * DataLayerProvider builds (app.viewmodel.InitAppCoroutine kind 0, dataInit.SuspendWork case 5),
 * publishes it on the view model's state and marks the view model loaded, which lets the splash
 * screen go.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineTask(application: Application, viewModel: AppViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val dataLayer = (application as FabulyApplication).services.value.core.refreshCoordinator.awaitDataLayer()
    viewModel._state.value = AppState(dataLayer)
    viewModel.loaded = true
}
