package app.account;

public final class EventRateLimiter {


    /**
     * Throws once there are more than 60 calls in a window of at least 4000 ms.
     */
    public static final void checkRateLimit() {
        long currentTime = sp.f_2.a.f().a();

        up.b_2 timeCounter;
        up.a_2 countCounter;

        timeCounter = RateLimitCounters.timestamp;
        long currentResetTime = timeCounter.a;
        // Starts a new four-second window and resets the call count.
        if (currentTime - currentResetTime >= 4000L && up.b_2.b.compareAndSet(timeCounter, currentResetTime, currentTime)) {
            countCounter = RateLimitCounters.count;
            up.a_2.b.getAndSet(countCounter, 0);
        }

        countCounter = RateLimitCounters.count;
        // The 61st call in a window throws, and the count keeps rising until the next reset.
        if (up.a_2.b.incrementAndGet(countCounter) > 60) {
            throw new IllegalStateException("More than 60 EventRepository calls within four seconds");
        }
    }

}
