// Stand-in for Play Billing's listener interfaces (com.android.billingclient.api), which are not
// served; see BillingClient.kt.
package com.android.billingclient.api

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)

    /**
     * This stub gives it an empty default body; in Play Billing it is abstract and must be
     * implemented.
     */
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>)
}
