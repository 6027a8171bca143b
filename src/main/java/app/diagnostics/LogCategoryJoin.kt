package app.diagnostics

/** The app's log categories, under the package the cover's colour theme imports them from. */
typealias LogCategory = logging.LogCategory
