/*
 * NetworkChecker that reports a connection on every call without checking anything.
 */
package app.network;

public final class AlwaysConnected implements NetworkChecker {
    @Override
    public final boolean isConnected() {
        return true;
    }
}
