// Stand-in for Play Billing's BillingResult (com.android.billingclient.api), which is not served;
// see BillingClient.kt.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String) {
    override fun toString(): String = "Response Code: $responseCode, Debug Message: $debugMessage"

    companion object {
        internal fun ok() = BillingResult(BillingClient.BillingResponseCode.OK, "")
    }
}
