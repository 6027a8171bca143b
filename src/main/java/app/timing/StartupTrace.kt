package app.timing

/** The log categories (logging.LogCategory), under the name the reader uses. */
typealias StartupTrace = logging.LogCategory
