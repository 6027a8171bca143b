package app.tasks

import android.app.Application
import app.viewmodel.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app view model's start-up: it builds the data layer (dataInit.SuspendWork kind 5, an
 * app.fetch.ReaderViewModel), publishes it on the view model's state and marks it loaded. The data
 * layer is not in the build yet; until it is, the start-up publishes nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineTask(application: Application, viewModel: AppViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {}
