package tracing

/** The area a startup log line belongs to: the app's log areas under this package's name. */
typealias StartupTrace = logging.LogCategory
