/*
 * Provides the start-up's local store, which is the LibriVox database initializer under another
 * name, and a purchases-updated listener for the billing client. The LocalStore function ignores
 * its kind argument and builds the initializer from the context alone.
 */
package app.coroutine

import android.content.Context
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import hj.BillingManager
import logging.LogCategory
import logging.Logger

/** The local store that the start-up hands the data layer: its database initializer. */
typealias LocalStore = LibrivoxDbInitializer

/** Built as the start-up builds it (dataInit.SuspendWork case 5: LocalStore(context, 0)). */
@Suppress("UNUSED_PARAMETER")
fun LocalStore(context: Context, kind: Int): LocalStore = LibrivoxDbInitializer(context)

/**
 * The billing client's purchase listener over the app's billing manager (kind 0). What the app
 * does with an updated purchase is not in the source; the update is logged.
 */
class PurchaseUpdateListener(private val manager: BillingManager, private val kind: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Only the response code is logged; the purchase list, which may be null, is never read,
        // and neither are the manager and kind.
        Logger.log("Purchases updated: " + result.responseCode, LogCategory.PREMIUM)
    }
}
