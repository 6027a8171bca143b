package vd

/** The app's one logger, under the name this package's callers use. */
typealias DebugLog = logging.Logger
