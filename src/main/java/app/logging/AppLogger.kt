package app.logging

/** The app's logger (logging.Logger) under the name the analytics wrapper imports. */
typealias AppLogger = logging.Logger
