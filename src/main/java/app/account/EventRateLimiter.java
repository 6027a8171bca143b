/*
 * Caps calls at 60 per four-second window, using a reset time and a call count kept in
 * FirebaseAnalyticsWrapper's shared atomic fields.
 */
package app.account;

public final class EventRateLimiter {


    public static final void checkRateLimit() {
        long currentTime = sp.f_2.a.f().a();

        atomic.LongCounter timeCounter;
        atomic.IntCounter countCounter;

        timeCounter = FirebaseAnalyticsWrapper.dateFormat;
        long currentResetTime = timeCounter.a;
        // Starts a new four-second window and resets the call count.
        if (currentTime - currentResetTime >= 4000L && atomic.LongCounter.updater.compareAndSet(timeCounter, currentResetTime, currentTime)) {
            countCounter = FirebaseAnalyticsWrapper.sessionConfig;
            atomic.IntCounter.updater.getAndSet(countCounter, 0);
        }

        countCounter = FirebaseAnalyticsWrapper.sessionConfig;
        // With 60 calls already counted in the window, the next increment reaches 61 and throws.
        if (atomic.IntCounter.updater.incrementAndGet(countCounter) > 60) {
            throw new IllegalStateException("More than 60 EventRepository calls within four seconds");
        }
    }

}
