package app.analytics

import android.os.Bundle
import app.account.AnalyticsLogger
import app.account.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The data layer's analytics (the start-up's AnalyticsTracker(FirebaseAnalytics)): each event goes
 * to Firebase Analytics, its parameters as strings.
 */
fun AnalyticsTracker(analytics: FirebaseAnalytics): AnalyticsTracker = AnalyticsLogger { map, eventName ->
    val bundle = Bundle()
    for ((key, value) in map) bundle.putString(key, value)
    analytics.a.zzh(eventName, bundle)
}
