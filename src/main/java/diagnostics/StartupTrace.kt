package diagnostics

/** The app's log categories, under the name the LibriVox cover task logs with. */
typealias StartupTrace = logging.LogCategory
