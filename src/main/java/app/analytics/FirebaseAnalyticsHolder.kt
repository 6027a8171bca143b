/*
 * Each get call looks up the default Firebase app, which must already be initialized, and returns
 * its Analytics instance.
 */
package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: Firebase Analytics of the default Firebase app. */
object FirebaseAnalyticsHolder {
    @JvmStatic
    fun get(): FirebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
