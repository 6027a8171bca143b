package logcategory

/** The log areas under the name app.coroutine.StatefulCollector imports them by. */
typealias LogCategory = logging.LogCategory
