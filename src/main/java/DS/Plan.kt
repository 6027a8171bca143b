/*
 * Models one subscription plan row, built from a billing offer.
 */
package DS

import billing.SubscriptionOfferDetails

/**
 * One subscription plan as the premium screen and the paywall list it: its title, its price and
 * whether it starts with a free trial (from an offer that the premium repository publishes).
 */
data class Plan(val title: String, val price: String, val isTrial: Boolean) {
    /**
     * The base plan id becomes the title, and a free-trial length above zero days marks the plan
     * as a trial.
     */
    internal constructor(offer: SubscriptionOfferDetails) :
        this(offer.basePlanId, offer.basePlanFormattedPrice, offer.freeTrialLengthInDays > 0)
}
