// Stand-in for Play Billing's Purchase (com.android.billingclient.api), which is not served; see
// BillingClient.kt. Instances come only from PlayBillingStandIn, set up by a test's own call.
package com.android.billingclient.api

class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int = PurchaseState.PURCHASED,
    val isAcknowledged: Boolean = false,
    internal val productType: String = BillingClient.ProductType.SUBS,
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
