package app.protocol

import app.account.AnalyticsLogger

/** AnalyticsLogger.logEvent under the name that CaseInvoker kinds 9 and 11 call it by. */
fun AnalyticsLogger.b(map: Map<String, String>, eventName: String) = logEvent(map, eventName)
