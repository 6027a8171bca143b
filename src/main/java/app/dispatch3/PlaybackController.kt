package app.dispatch3

/**
 * The billing client the billing repository is given: Play Billing's BillingClient, which is not
 * served (stubs/com/android/billingclient holds the stand-in, which answers unpaid).
 */
typealias PlaybackController = com.android.billingclient.api.BillingClient
