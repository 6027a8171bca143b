package app.billing.reflect

import app.fetch.ReaderViewModel
import logging.LogCategory
import logging.Logger

/** The app's running data layer, published when it is built, and the log line of an app event. */
object AppRuntime {
    @JvmField
    var readerViewModel: ReaderViewModel? = null

    @JvmStatic
    fun logEvent(message: String, category: LogCategory) = Logger.log(message, category)
}
