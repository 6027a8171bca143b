// Stand-in for Play Billing's BillingClient (com.android.billingclient.api), which is not served.
// It answers unpaid: the connection succeeds, product queries return only the offers that a test
// has set on PlayBillingStandIn (none by default), and the purchases query returns none unless a
// test's own call adds a purchase there. Only the members that the app's code calls are here.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor(
    private val listener: PurchasesUpdatedListener?,
) {
    private var ready = false

    fun isReady(): Boolean = ready

    fun startConnection(listener: BillingClientStateListener) {
        ready = true
        // Calls the listener at once on the caller's thread, always with OK; Play Billing answers
        // later, once it has bound to the Play service.
        listener.onBillingSetupFinished(BillingResult.ok())
    }

    fun endConnection() {
        ready = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!ready) {
            listener.onProductDetailsResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), emptyList())
            return
        }
        val wanted = params.productList.map { it.productId to it.productType }.toSet()
        val found = PlayBillingStandIn.productDetails.filter { (it.productId to it.productType) in wanted }
        listener.onProductDetailsResponse(BillingResult.ok(), found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), emptyList())
            return
        }
        val found = PlayBillingStandIn.purchases.filter { it.productType == params.productType }
        listener.onQueryPurchasesResponse(BillingResult.ok(), found)
    }

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(@Suppress("UNUSED_PARAMETER") params: PendingPurchasesParams): Builder = this

        /**
         * Builds even without a listener or a call to enablePendingPurchases; Play Billing's build
         * throws when either is missing.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
