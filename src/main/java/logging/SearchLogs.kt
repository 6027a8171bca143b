/*
 * One debug helper that writes under the logger's default tag.
 */
package logging

fun logDebug(message: String) = Logger.debug(null, message)
