/*
 * Contract for connection checks, with a shared AlwaysConnected instance available as a constant.
 */
package app.network;

public interface NetworkChecker {

    AlwaysConnected alwaysConnected = new AlwaysConnected();

    boolean isConnected();
}
