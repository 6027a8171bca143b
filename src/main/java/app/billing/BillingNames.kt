package app.billing

/**
 * One subscription offer as the premium repository keeps it (base plan, price, free trial,
 * billing period); callers name billing.SubscriptionOfferDetails this way.
 */
internal typealias SubscriptionOffer = billing.SubscriptionOfferDetails

/** Play Billing's product details, as the premium repository's query returns them. */
typealias ProductDetailsResult = com.android.billingclient.api.ProductDetails
