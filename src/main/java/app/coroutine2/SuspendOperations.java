/*
 * Declares the suspend operations used by a search query: invoke and compute must be implemented,
 * while fallbackLong and emptyResult have defaults.
 */
package app.coroutine2;

import coroutine.Continuation2;

import results.LongResult;

public interface SuspendOperations {

    /**
     * Ignores both arguments and always yields zero.
     */
    default public long fallbackLong(int p0, long arg) {
        return 0L;
    }

    public abstract Object invoke(long p0, long p1, Continuation2 arg);

    public abstract long compute(int p0, long a, long b);

    /**
     * Returns a LongResult of zero right away without suspending, whatever the arguments.
     */
    public default Object emptyResult(long arg, Continuation2 d) {
        return new LongResult(0L);
    }
}
