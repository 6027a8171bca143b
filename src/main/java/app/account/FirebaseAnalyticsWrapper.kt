/*
 * Implements AnalyticsLogger on top of a FirebaseAnalytics instance taken from the TaskRequest's
 * primary slot. enableCollection calls the analytics object's inner measurement with true while
 * the thread's traffic stats tag is set to a fixed value. logEvent copies a string map into a
 * Bundle and hands it over with the event name. Both methods call Observer.check() first, and the
 * companion sets up a time counter and a zeroed int counter once, at class initialization.
 */
package app.account

import android.net.TrafficStats
import android.os.Bundle
import app.debug.DebugLog
import app.firebase.TaskRequest
import app.logging.AppLogger
import app.ui.compose.now
import app.ui.compose.toEpochMillis
import atomic.IntCounter
import atomic.LongCounter
import atomic.value
import clock.RemoteConfigProvider
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsWrapper : AnalyticsLogger {
    @JvmField
    val analyticsHolder: TaskRequest

    constructor(analyticsHolder: TaskRequest) {
        this.analyticsHolder = analyticsHolder
    }

    fun enableCollection() {
        Observer.check()
        val measurement = (analyticsHolder.primary as FirebaseAnalytics).a
        val threadStatsTag = TrafficStats.getThreadStatsTag()
        // When the thread already carries this tag, the call runs directly and there is no tag to
        // restore.
        if (threadStatsTag == 61822) {
            measurement.zzq(true)
        } else {
            // Tag the traffic of this call, then restore the thread's previous tag.
            TrafficStats.setThreadStatsTag(61822)
            try {
                measurement.zzq(true)
            } finally {
                // A previous tag of 0 is restored by clearing; any other value is set back, even
                // if the call threw.
                if (threadStatsTag == 0) {
                    TrafficStats.clearThreadStatsTag()
                } else {
                    TrafficStats.setThreadStatsTag(threadStatsTag)
                }
            }
        }
        AppLogger.log("AndroidEventsAndFunctionsRemoteDataSource", "Analytics collection enabled.")
    }

    override fun logEvent(map: Map<String, String>, eventName: String) {
        Observer.check()
        DebugLog.log(this, "Logging: $eventName")
        val analytics = analyticsHolder.primary as FirebaseAnalytics
        val bundle = Bundle()
        for ((key, value) in map) {
            bundle.putString(key, value)
        }
        analytics.a.zzh(eventName, bundle)
    }

    companion object {
        @JvmField
        val dateFormat: LongCounter

        @JvmField
        val sessionConfig: IntCounter

        init {
            // Captured once when the companion initializes and not refreshed on later calls.
            val now = RemoteConfigProvider.instance.now().toEpochMillis()
            val longCounter = LongCounter()
            longCounter.value = now
            dateFormat = longCounter
            val intCounter = IntCounter()
            intCounter.value = 0
            sessionConfig = intCounter
        }
    }
}
