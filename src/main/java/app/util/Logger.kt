package app.util

/** The app's one logger, under the name the "Highlight" chip (app/net/reader/SuspendBlock kind 9) imports. */
typealias Logger = logging.Logger
