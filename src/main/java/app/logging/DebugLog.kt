/*
 * Gives the one logging.Logger and its LogCategory the names this package's callers use. Every
 * alias and function reaches that same logger, so no logging state is split between the names.
 */
package app.logging

/** The app's one logger, under the name this package's callers use. */
typealias DebugLog = logging.Logger

/** The log areas, under the name this package's callers use. */
typealias LogDomain = logging.LogCategory

/** The app's one logger, under the other name this package's callers use. */
typealias Logger = logging.Logger

/** The log areas, under the name the player listener (app.player2.PlayerListener) imports. */
object StartupTrace {
    @JvmField val PLAYER = logging.LogCategory.PLAYER
}

/** A log line under its area, as the player's coroutines (app.account.PlaybackSuspendLambda) write it. */
fun log(message: String, category: LogDomain) = logging.Logger.log(message, category)
