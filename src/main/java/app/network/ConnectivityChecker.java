/*
 * Reports a connection only when the active network's capabilities include the internet
 * capability, as read through ConnectivityManager.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityChecker implements NetworkChecker {
    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isConnected() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // The capabilities can be null, for example when there is no active network, and that case
        // yields false.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // capability 12 is the internet capability
        return networkCapabilities != null && networkCapabilities.hasCapability(12);
    }
}
