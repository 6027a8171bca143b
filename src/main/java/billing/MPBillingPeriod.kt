package billing

/** The length of one billing period of a subscription offer, as Play Billing's ISO 8601 period (e.g. "P1M"). */
internal data class MPBillingPeriod(val iso8601: String)
