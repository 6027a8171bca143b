/*
 * Builds a ReaderViewModel with its billing, analytics and storage collaborators, so tests get the
 * data layer without starting the activity. Its billing client ignores purchase updates and
 * enables pending one-time purchases. The billing manager gets the caller's scope and a repository
 * over that client before it is handed on. The caller's scope is also passed to the task and the
 * view model, so cancelling it cancels the work they launch in it.
 */
package app.fetch

import android.content.Context
import app.analytics.FirebaseAnalyticsHolder
import app.coroutine.LibrivoxDbInitializer
import app.flow3.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import compose.trace.DelegatingTask
import hj.BillingManager
import i1.AnalyticsTracker
import im.CacheStore
import kotlinx.coroutines.CoroutineScope
import oh.CacheIndex
import yi.Registry

/**
 * The data layer built as the app's start-up builds it (dataInit.SuspendWork case 5), over Play
 * Billing's stand-in and the app's Firebase Analytics.
 */
fun testDataLayer(
    context: Context,
    scope: CoroutineScope,
    path: String = context.filesDir.path,
): ReaderViewModel {
    // Play Billing's builder requires pending purchases to be enabled; the listener drops every
    // purchase update.
    val billingClient = BillingClient.newBuilder(context).setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
    val billingManager = BillingManager()
    // Scope and repository are set here, before ReaderViewModel receives the manager.
    billingManager.scope = scope
    billingManager.billingRepository = BillingRepository(context, billingClient)
    return ReaderViewModel(path, LibrivoxDbInitializer(context), DelegatingTask(context, scope, 29), AnalyticsTracker(FirebaseAnalyticsHolder.get()), billingManager, CacheStore(16), Registry(5), CacheIndex(16), scope)
}
