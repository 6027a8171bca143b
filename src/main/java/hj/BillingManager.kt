/*
 * Holds the app scope and billing repository, which start-up assigns after it constructs the
 * manager.
 */
package hj

import app.flow3.BillingRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The app's billing manager, which the start-up (dataInit.SuspendWork case 5) builds and hands to
 * the data layer (app.fetch.ReaderViewModel, which names it AudioRoutingListener): the app scope and
 * the billing repository over Play Billing's client, set on it once the client is built.
 */
class BillingManager {
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope
    lateinit var billingRepository: BillingRepository
}

/** The billing manager under the name the data layer imports it by. */
typealias AudioRoutingListener = BillingManager
