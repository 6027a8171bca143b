package c0

/** The app's one logger, under the name this package's callers use. */
typealias Logcat = logging.Logger
