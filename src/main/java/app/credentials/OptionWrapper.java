/*
 * Wraps a single HeaderValue credential in an immutable holder.
 */
package app.credentials;

import app.remote.HeaderValue;

public final class OptionWrapper {
    public final HeaderValue credential;

    public OptionWrapper(HeaderValue credential) {
        this.credential = credential;
    }
}
