/*
 * A one-constant enum, so PREMIUM is both the first and the only tier.
 */
package app.billing

/** The subscription tier that the premium screen offers. */
enum class SubscriptionTier {
    PREMIUM
}
