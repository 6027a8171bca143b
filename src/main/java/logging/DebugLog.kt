/*
 * Debug and error lines take the receiver's simple class name as their tag; the top-level
 * functions pass null, which gets the default tag.
 */
package logging

/** Logging helpers that the callers reach as extension and top-level functions; each hands on to [Logger]. */

fun Any.debug(message: String) = Logger.debug(this::class.java, message)

fun Any.error(message: String) = Logger.error(this::class.java, message)

fun logError(message: String) = Logger.error(null, message)

fun logWarning(message: String) = Logger.warn(null, message)
