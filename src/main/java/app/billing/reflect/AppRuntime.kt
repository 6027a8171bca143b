/*
 * Keeps the running data layer in one StateFlow: setting readerViewModel publishes it to
 * collectors of dataLayer, and reading it returns the latest value, which is null until first set.
 */
package app.billing.reflect

import app.fetch.ReaderViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import logging.LogCategory
import logging.Logger

/** The app's running data layer, published when it is built, and the log line of an app event. */
object AppRuntime {
    /** The data layer as it is published, for code that follows it (the media service's Android Auto tree). */
    val dataLayer = MutableStateFlow<ReaderViewModel?>(null)

    var readerViewModel: ReaderViewModel?
        get() = dataLayer.value
        set(value) { dataLayer.value = value }

    /**
     * Forwards straight to the shared logger.
     */
    @JvmStatic
    fun logEvent(message: String, category: LogCategory) = Logger.log(message, category)
}
