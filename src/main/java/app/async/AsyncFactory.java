/*
 * A stateless singleton: the private constructor leaves INSTANCE as the one object every caller
 * shares.
 */
package app.async;

/**
 * The shared factory that AsyncSource.DEFAULT hands to every implementation (written from its
 * one caller, which only needs the instance).
 */
public final class AsyncFactory {
    public static final AsyncFactory INSTANCE = new AsyncFactory();

    private AsyncFactory() {
    }
}
