/*
 * Checks that the connectivity check reports online in Robolectric's default state and offline
 * once the shadowed ConnectivityManager has no active network. A second observer is built after
 * the change, so the offline reading comes from a fresh observer and does not depend on the first
 * one noticing the change. Both observers run in one SupervisorJob scope, which the test cancels
 * at the end.
 */
package app.connectivity

import android.net.ConnectivityManager
import app.sources.ConnectivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ConnectivityObserverTest {

    /** The connectivity check that the book repository waits on before it fetches: offline is seen as offline. */
    @Test
    fun offlineIsSeenByTheConnectivityCheck() {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob())
        // Robolectric's shadow starts with an active connected network, so an observer built
        // before any change reports connected.
        assertTrue(ConnectivityObserver(ConnectivityProvider(context), scope).isConnected.value)
        // A null active network info is the state the observer has to read as offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(ConnectivityObserver(ConnectivityProvider(context), scope).isConnected.value)
        // Cancelling the shared scope stops whatever work the two observers started in it.
        scope.cancel()
    }
}
