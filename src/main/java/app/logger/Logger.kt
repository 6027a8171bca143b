package app.logger

/** The app's one logger (logging.Logger), under the name the user repository uses. */
typealias Logger = logging.Logger
