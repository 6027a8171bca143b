package app.logging

/** The app's one logger, under the name the reader uses. */
typealias AppLog = logging.Logger
