/*
 * Reads connectivity once with isConnected, and as a flow with observe, which sends the current
 * value and then updates from a default-network callback.
 */
package app.sources

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Tells whether the device has a network, from Android's ConnectivityManager. */
class ConnectivityProvider(context: Context) {
    /**
     * May be null when the service is missing; every use is null-safe, so isConnected is then
     * false and observe only sends that first false.
     */
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = manager?.activeNetworkInfo?.isConnected == true

    /** The connection state now and at each change of the default network. */
    fun observe(): Flow<Boolean> = callbackFlow {
        // Sent before registering, so collectors get a value even if no callback ever fires.
        trySend(isConnected())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            // On loss the state is checked again instead of sending false, so a switch to another
            // network can still report true.
            override fun onLost(network: Network) { trySend(isConnected()) }
        }
        manager?.registerDefaultNetworkCallback(callback)
        // Unregistering when collection ends stops callbacks into a closed channel.
        awaitClose { manager?.unregisterNetworkCallback(callback) }
    }
}
