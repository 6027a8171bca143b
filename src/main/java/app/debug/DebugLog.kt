package app.debug

/** The app's one logger (logging.Logger), under the name the repositories use. */
typealias DebugLog = logging.Logger
