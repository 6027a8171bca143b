/*
 * Holds the billing repository's coroutine bodies and listeners. One start block waits for the
 * connection and fetches the Premium product details. A purchases listener sets the premium flag
 * and the load state. A connection flow queries purchases again on each connect, and a timeout
 * runnable answers the listener with a failure. The repository's flows are loosely typed, so each
 * is cast to the MutableStateFlow it must be where it is used. sideEffects carries the LoadState,
 * premiumState the Premium flag, flagState the connection, and playerState the product details.
 */
package app.coroutine

import app.flow3.BookRepository
import app.viewmodel.BookViewModel
import bookmodels.BookId
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import logging.LogCategory
import logging.Logger

// The billing repository's (app.flow3.BookRepository built from a context and a billing client)
// coroutines and listeners, and the names its other parts use from this package.

/** Whether billing has answered the purchases query yet. */
enum class LoadState { LOADING, LOADED, ERROR }

/** The player-settings timer's state as the media-player repository reads it. */
class TabState(@JvmField val status: TabStatus)

/** Where the player-settings timer is. */
enum class TabStatus { RUNNING, FINISHED }

/**
 * Billing's answer to the purchases query (kind 1): the user is Premium only when a purchase of
 * the subscription is in the PURCHASED state; any answer other than OK leaves the premium flag as
 * it is and marks the load as failed.
 */
class ReflectionTarget(@JvmField val owner: Any?, @JvmField val kind: Int) : PurchasesResponseListener {
    /**
     * Both the Play Billing callback and the timeout runnable call this, so either way the load
     * state ends as ERROR or LOADED.
     */
    @Suppress("UNCHECKED_CAST")
    fun onResult(result: BillingResult, purchases: List<Purchase>) {
        val repository = owner as BookRepository
        val loadState = repository.sideEffects as MutableStateFlow<LoadState>
        // Any code other than OK, including the -3 result that the timeout runnable sends, sets
        // ERROR and returns without touching premiumState.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            loadState.value = LoadState.ERROR
            return
        }
        (repository.premiumState as MutableStateFlow<Boolean>).value =
            purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Reached only on OK, after premiumState has been written: purchases in the PENDING and
        // PURCHASED states give true, and an empty list gives false.
        loadState.value = LoadState.LOADED
    }

    /**
     * Play Billing's answer goes through the same path as the timeout.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) = onResult(result, purchases)
}

/** The billing repository's start (kind 0): once connected, it asks billing for the Premium product. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun IdleState(repository: BookRepository, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    (repository.flagState as MutableStateFlow<Boolean>).first { it }
    val details = repository.queryProductDetails()
    (repository.playerState as MutableStateFlow<Any?>).value = details
    Logger.log("Product details for Premium: $details", LogCategory.PREMIUM)
}

/**
 * The billing connection as PeriodicRefresher follows it (its state): each time billing connects,
 * the purchases are asked for again (its refresh).
 */
@Suppress("UNCHECKED_CAST")
val BookRepository.state: Flow<Boolean>
    get() = (flagState as MutableStateFlow<Boolean>).onEach { connected -> if (connected) refresh() }

/** PeriodicRefresher's refresh: the purchases query, with its timeout. */
fun BookRepository.refresh() = connectWithTimeout()

/**
 * Kind 23, the purchases query's timeout (a runnable of Play Billing's client, not served, under the
 * name of SuspendBlock.java, whose blocks stop at label 13): the listener is answered with the
 * timeout result.
 */
@Suppress("UNUSED_PARAMETER")
fun SuspendBlock(kind: Int, controller: BillingClient, listener: ReflectionTarget, flag: Boolean): Runnable = Runnable {
    // Sends an empty purchase list with a non-OK code, so onResult sets ERROR and leaves the
    // premium flag as it was; the controller and flag are never read.
    listener.onResult(BillingResult(-3, "Timeout communicating with service."), emptyList())
}

/** A holder of kind [kind] whose target is set afterwards (the product-details listener, kind 28). */
@Suppress("UNUSED_PARAMETER")
fun TaggedHolder(kind: Int, flag: Boolean): TaggedHolder = TaggedHolder(null, kind)

/** Kind 1: a book's saved settings, read from the progress coordinator's book settings (the result is a BookSettings?). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun BookSettingsLoader(source: BookViewModel, bookId: BookId, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? =
    { BookViewModel.loadExtras(source).selectById(bookId.id.toString()).executeAsOneOrNull() }
