/*
 * Immutable value holder for one subscription offer, carrying its ordered pricing phases.
 */
package billing2

data class SubscriptionOfferDetailsDto(
    val basePlanId: String,
    val offerId: String?,
    val offerToken: String,
    val offerTags: List<String>,
    val pricingPhases: ArrayList<PricingPhaseDto>,
    val installmentPlan: InstallmentPlanDto?
)
