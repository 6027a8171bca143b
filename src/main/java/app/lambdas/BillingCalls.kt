/*
 * Wraps a subscription purchases query as a Callable so an executor can run it. The answer arrives
 * through the listener, not through the return value.
 */
package app.lambdas

import app.coroutine.ReflectionTarget
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.Callable

/** Kind 3: asks [client] for the user's subscription purchases; [listener] gets the answer. */
class ArgumentBinder(@JvmField val client: Any?, @JvmField val listener: Any?, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        (client as BillingClient).queryPurchasesAsync(params, listener as ReflectionTarget)
        // Always null, because the result reaches the listener instead.
        return null
    }
}

/** The player settings the media-player repository is given (stored, not called). */
interface BookRepository2
