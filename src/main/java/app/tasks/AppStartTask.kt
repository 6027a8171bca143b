package app.tasks

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.FirebaseAnalyticsHolder
import app.coroutine.LibrivoxDbInitializer
import app.fetch.ReaderViewModel
import app.flow3.BillingRepository
import app.viewmodel.AppState
import app.viewmodel.AppViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import compose.trace.DelegatingTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogCategory
import logging.Logger

/**
 * The app view model's start-up (dataInit.SuspendWork case 5): it builds the data layer on the IO
 * dispatcher, on the view model's scope, publishes it on the view model's state and marks the view
 * model loaded, which lets the splash screen go.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineTask(application: Application, viewModel: AppViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    Logger.log("In ViewModelScope.launch in AppViewModel", LogCategory.STARTUP)
    val appScope = viewModel.viewModelScope
    val dataLayer = withContext(Dispatchers.IO) {
        // The app's purchase listener (PurchaseUpdateListener over its billing manager) exists
        // nowhere in the source; purchase updates are logged.
        val billingClient = BillingClient.newBuilder(application)
            .setListener { result, _ -> Logger.log("Purchases updated: " + result.responseCode, LogCategory.PREMIUM) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        val start = System.currentTimeMillis()
        ReaderViewModel(
            application.filesDir.path,
            LibrivoxDbInitializer(application),
            DelegatingTask(application, appScope, 29),
            AnalyticsTracker(FirebaseAnalyticsHolder.get()),
            BillingRepository(application, billingClient),
            appScope
        ).also {
            Logger.log("Time for the datalayer initialization (ms): " + (System.currentTimeMillis() - start), LogCategory.STARTUP)
        }
    }
    viewModel._state.value = AppState(dataLayer)
    viewModel.loaded = true
}
