package applog

/** The app's logger under the name the media controller and search use; hands on to logging.Logger. */
typealias AppLogger = logging.Logger
