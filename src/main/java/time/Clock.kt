// The system clock under the name that the activity's Compose root reads the display time from.
package time

object Clock {
    /**
     * Its zone is UTC, so zone-based reads such as LocalTime.now(SYSTEM) give UTC time, not the
     * device's local time.
     */
    @JvmField val SYSTEM: java.time.Clock = java.time.Clock.systemUTC()
}
