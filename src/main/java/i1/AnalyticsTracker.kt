package i1

import com.google.firebase.analytics.FirebaseAnalytics

/** The data layer's analytics (app.account.AnalyticsTracker), under the name the start-up imports. */
typealias AnalyticsTracker = app.account.AnalyticsTracker

/** Built over Firebase Analytics, as app.analytics builds it. */
fun AnalyticsTracker(analytics: FirebaseAnalytics): AnalyticsTracker = app.analytics.AnalyticsTracker(analytics)
