// The system clock under the name that the analytics wrapper's rate-limit window starts from.
package clock

object RemoteConfigProvider {
    /**
     * systemUTC reads the current instant with UTC as its zone, and the clock is created once,
     * when the object loads.
     */
    @JvmField val instance: java.time.Clock = java.time.Clock.systemUTC()
}
