/*
 * Wraps one AtomicInteger count, starting at 0, that callers update atomically in place.
 */
package app.collect;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter {
    public final AtomicInteger count = new AtomicInteger(0);
}
