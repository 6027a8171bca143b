// Stand-in only (not part of Play Billing): what the BillingClient stand-in answers. By default it
// knows no products and no purchases, so billing answers unpaid; only a test's own call may put
// offers or a purchase here.
package com.android.billingclient.api

object PlayBillingStandIn {
    @JvmStatic
    var productDetails: List<ProductDetails> = emptyList()

    @JvmStatic
    var purchases: List<Purchase> = emptyList()

    @JvmStatic
    fun reset() {
        productDetails = emptyList()
        purchases = emptyList()
    }
}
