/*
 * Samples the system clock through the single f_2 instance kept in the companion, and wraps the
 * instant in Now, which gives it as whole epoch seconds (a) or epoch milliseconds (a()).
 */
package sp

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** The system clock under its shrunk name: `f_2.a.f()` is now(), and the instant's `a` its epoch seconds. */
@OptIn(ExperimentalTime::class)
class f_2 private constructor() {
    /**
     * Each call reads the clock anew, while a Now that is held keeps its instant, so both of its
     * readings come from the same moment.
     */
    fun f(): Now = Now(Clock.System.now())

    class Now(val instant: Instant) {
        val a: Long get() = instant.epochSeconds

        /** Epoch milliseconds, as the analytics rate limit (app.account.EventRateLimiter) reads them. */
        fun a(): Long = instant.toEpochMilliseconds()
    }

    companion object {
        @JvmField
        val a = f_2()
    }
}
