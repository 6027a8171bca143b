package trace

/** The log categories (logging.LogCategory), under the name the player uses. */
typealias StartupTrace = logging.LogCategory
