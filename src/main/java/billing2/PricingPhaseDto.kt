/*
 * Immutable value holder for one pricing phase of a subscription offer.
 */
package billing2

data class PricingPhaseDto(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val billingCycleCount: Int,
    val recurrenceMode: Int,
    val recurrenceModeLabel: String
)
