package app.account

/** The analytics logger under the name that the search reads it by. */
typealias AnalyticsTracker = AnalyticsLogger
