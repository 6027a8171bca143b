/*
 * A one-method fun interface, so a lambda can serve as the logger.
 */
package app.account

/** Logs an analytics event with string parameters. */
fun interface AnalyticsLogger {
    fun logEvent(map: Map<String, String>, eventName: String)
}
