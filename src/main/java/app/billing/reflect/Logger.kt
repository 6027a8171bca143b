package app.billing.reflect

/** The app's one logger, under the name this package's callers use. */
typealias Logger = logging.Logger
