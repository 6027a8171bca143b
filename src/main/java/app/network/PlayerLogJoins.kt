/*
 * The player's log calls all reach the one logging.Logger.
 */
package app.network

import logging.LogCategory
import logging.Logger

// The log lines of the player listener (app.player2.PlayerListener) under the names it calls.

fun log(message: String, category: LogCategory) = Logger.log(message, category)

/**
 * Every error goes under the fixed tag "Player".
 */
fun reportError(message: String) = Logger.error("Player", message)
