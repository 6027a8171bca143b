package debug

/** The app's one logger (logging.Logger), under the name the player uses. */
typealias DebugLog = logging.Logger

/** A debug line tagged with its sender (the library store's jobs log so). */
fun Any.logDebug(message: String) = DebugLog.debug(this, message)
