/*
 * Configures two subscription offers, each as a base plan id plus a free-trial flag.
 */
package app.account

data class SubscriptionOffersConfig(
    val firstSubscriptionOfferBasePlanId: String,
    val useFreeTrialForFirstSubscriptionOffer: Boolean,
    val secondSubscriptionOfferBasePlanId: String,
    val useFreeTrialForSecondSubscriptionOffer: Boolean
)
