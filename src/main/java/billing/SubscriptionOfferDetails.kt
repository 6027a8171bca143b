/*
 * Holds the base plan data for one subscription offer, with hashCode and toString written by hand.
 * Both include a localIdentifier slot that is not a field: toString prints it as null, and
 * hashCode multiplies by 31 for it without adding anything. The generated data-class equals
 * compares the same six fields that hashCode uses.
 */
package billing

internal data class SubscriptionOfferDetails(
    @JvmField val basePlanId: String,
    @JvmField val basePlanPrice: Double,
    @JvmField val basePlanFormattedPrice: String,
    @JvmField val currencyCode: String,
    @JvmField val freeTrialLengthInDays: Int,
    @JvmField val billingPeriod: MPBillingPeriod,
) {
    override fun hashCode(): Int {
        var result = basePlanId.hashCode()
        result = result * 31 + basePlanPrice.hashCode()
        result = result * 31 + basePlanFormattedPrice.hashCode()
        result = result * 31 + currencyCode.hashCode()
        // the local identifier is always null and adds nothing but its factor
        result = result * 31
        // The Int arithmetic here wraps on overflow without throwing.
        result = result * 31 + freeTrialLengthInDays
        result = result * 31 + billingPeriod.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("MPSubscriptionOfferDetails(")
        append("basePlanId=").append(basePlanId)
        append(", basePlanPrice=").append(basePlanPrice)
        append(", basePlanFormattedPrice=").append(basePlanFormattedPrice)
        append(", currencyCode=").append(currencyCode)
        append(", localIdentifier=null")
        append(", freeTrialLengthInDays=").append(freeTrialLengthInDays)
        append(", billingPeriod=").append(billingPeriod)
        append(')')
    }
}
