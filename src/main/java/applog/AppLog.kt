package applog

/** The app's logger under the name the book details page's collector uses. */
typealias AppLog = logging.Logger
