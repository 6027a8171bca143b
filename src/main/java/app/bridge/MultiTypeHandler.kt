/*
 * Keeps a BookRepository's flagState in step with the billing client: a successful setup sets it
 * true, and any other response code or a disconnect sets it false.
 */
package app.bridge

import app.flow3.BookRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The billing repository's connection listener: the connected flag follows the billing
 * connection (set when setup answers OK, cleared when the service disconnects).
 */
class MultiTypeHandler(@JvmField val owner: Any?) : BillingClientStateListener {
    /**
     * Re-cast on every access, so an owner that is not a BookRepository throws ClassCastException
     * at the first callback.
     */
    @Suppress("UNCHECKED_CAST")
    private val connected get() = (owner as BookRepository).flagState as MutableStateFlow<Boolean>

    override fun onBillingSetupFinished(result: BillingResult) {
        connected.value = result.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onBillingServiceDisconnected() {
        connected.value = false
    }
}
