/*
 * Immutable value holding one end time in milliseconds. Equality, hash and text all come from that
 * single field, so two instances with the same end time are interchangeable. It shares the
 * ResultUtils base with the IdleState and StoppedState singletons.
 */
package app.coroutine;

import util.ResultUtils;

public final class CountDown extends ResultUtils {
    public final long endTimeMillis;

    public CountDown(long j) {
        this.endTimeMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountDown)) {
            return false;
        }
        return this.endTimeMillis == ((CountDown) obj).endTimeMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.endTimeMillis);
    }

    @Override
    public final String toString() {
        return "CountDown(endTimeMillis=" + this.endTimeMillis + ")";
    }
}
