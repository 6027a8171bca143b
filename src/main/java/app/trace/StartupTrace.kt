package app.trace

/** The log categories (logging.LogCategory), under the name the repositories use. */
typealias StartupTrace = logging.LogCategory
