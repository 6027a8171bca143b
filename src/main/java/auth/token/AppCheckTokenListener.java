/*
 * Receives App Check token results for an AppCheckTokenProvider and passes each token to the
 * provider's current listener, logging any error first; the token is still passed on when an error
 * is present.
 */
package auth.token;

import appcheck.TokenResult;

import appcheckapi.TokenResultListener;

import logging.Log2;

import util.ValueListener;

public final class AppCheckTokenListener implements TokenResultListener {
    public final AppCheckTokenProvider provider;

    public AppCheckTokenListener(AppCheckTokenProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onResult(TokenResult result) {
        // Locking on the provider keeps the listener read consistent with the provider's
        // synchronized methods.
        synchronized (provider) {
            if (result.error != null) {
                Log2.log(2, "FirebaseAppCheckTokenProvider", "Error getting App Check token; using placeholder token instead. Error: " + result.error);
            }
            ValueListener listener = provider.listener;
            if (listener != null) {
                listener.onValue(result.token);
            }
        }
    }
}
