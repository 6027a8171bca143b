package util

/** The app's logger (logging.Logger) under the name translateTask imports. */
typealias AppLogger = logging.Logger
