/*
 * Forwards the analytics wrapper's check() to EventRateLimiter.checkRateLimit and returns its
 * result.
 */
package app.account

/** The analytics wrapper's rate-limit check (EventRateLimiter.checkRateLimit), under the name the wrapper calls. */
object Observer {
    fun check() = EventRateLimiter.checkRateLimit()
}
