// Stand-in for Play Billing's ProductDetails (com.android.billingclient.api), which is not served;
// see BillingClient.kt. Instances come only from PlayBillingStandIn, set up by a test.
package com.android.billingclient.api

/**
 * Built here from its fields, whereas Play Billing's ProductDetails is parsed from JSON and also
 * carries a title, name and description.
 */
class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: List<String>,
        val pricingPhases: PricingPhases,
        val installmentPlanDetails: InstallmentPlanDetails? = null,
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int,
    )

    class InstallmentPlanDetails(
        val installmentPlanCommitmentPaymentsCount: Int,
        val subsequentInstallmentPlanCommitmentPaymentsCount: Int,
    )

    override fun toString(): String = "ProductDetails{productId='$productId', productType='$productType'}"
}
