/*
 * Holds one shared DefaultNetworkChecker, created when this interface is first initialized.
 */
package app.network;

import connectivity.DefaultNetworkChecker;

public interface NetworkDefaults {
    DefaultNetworkChecker defaultChecker = new DefaultNetworkChecker();
}
