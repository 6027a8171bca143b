/*
 * Turns the provider's connection updates into a hot state flow that lives in the given scope.
 */
package app.connectivity

import app.sources.ConnectivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The device's connection state as a flow that lives as long as [scope]. */
class ConnectivityObserver(provider: ConnectivityProvider, scope: CoroutineScope) {
    /**
     * Eagerly starts collecting at construction, before anyone subscribes; isConnected() seeds the
     * value, so readers have an answer before the first update.
     */
    val isConnected: StateFlow<Boolean> =
        provider.observe().stateIn(scope, SharingStarted.Eagerly, provider.isConnected())
}
