package debug

/** The app's one logger (logging.Logger), under the name the player uses. */
typealias DebugLog = logging.Logger
