@file:OptIn(kotlin.time.ExperimentalTime::class)

package dataInit

import app.coroutine.LocalStore
import app.coroutine.PurchaseUpdateListener
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import compose.trace.ScopedProvider
import ed.LogCategory
import hj.BillingManager
import i1.AnalyticsTracker
import im.CacheStore
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Clock
import oh.CacheIndex
import app.billing.reflect.StartupLog
import app.fetch.ReaderViewModel
import yi.Registry
import app.flow3.BillingRepository

class SuspendWork(
    private val state: Int,
    private val receiver: Any?,
    private val arg1: Any?,
    private val arg2: Any?
) : suspend (Any?) -> Any? {

    constructor(state: Int, arg1: Any?, arg2: Any?) : this(state, null, arg1, arg2)

    // Cases 0, 2 and the default case work on the value they are invoked with; the others use the captured receiver.
    override suspend fun invoke(input: Any?): Any? = when (state) {
        0 -> runCase0(input)
        5 -> runCase5()
        // The other kinds are in SuspendWorkKinds.kt, out of the build (README).
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun runCase0(preferences: Any?) {
        (preferences as MutablePreferences)[arg1 as Preferences.Key<Long?>] = arg2 as Long?
    }

    private fun runCase5(): Any {
        val category = LogCategory.STARTUP
        StartupLog.log("In ViewModelScope.launch in AppViewModel", category)
        val context = receiver as Context
        val localStore = LocalStore(context, 0)
        val path = context.filesDir.path
        StartupLog.log("In ViewModelScope.launch in AppViewModel (2)", category)
        val analytics = arg1 as FirebaseAnalytics
        val tracker = AnalyticsTracker(analytics)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3)", category)
        val registry = Registry(5)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3a)", category)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3b)", category)
        val cacheStore = CacheStore(16)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (3c)", category)
        val cacheIndex = CacheIndex(16)
        val appScope = arg2 as CoroutineScope
        val billingManager = BillingManager()
        // The scope is set before the purchase listener and billing client are built around this
        // manager.
        billingManager.scope = appScope
        val listener = PurchaseUpdateListener(billingManager, 0)
        val billingClient = BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingManager.billingRepository = BillingRepository(context, billingClient)
        StartupLog.log("In ViewModelScope.launch in AppViewModel (4)", category)
        val clock = Clock.System
        // The timing covers only the view model construction; the objects built above are outside
        // it.
        val start = clock.now().toEpochMilliseconds()
        val provider = ScopedProvider(context, appScope, 29)
        val viewModel = ReaderViewModel(
            path,
            localStore,
            provider,
            tracker,
            billingManager,
            cacheStore,
            registry,
            cacheIndex,
            appScope
        )
        StartupLog.log(
            "Time for the datalayer initialization (ms): " + (clock.now().toEpochMilliseconds() - start),
            category
        )
        return viewModel
    }

}
