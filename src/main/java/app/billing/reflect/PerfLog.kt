package app.billing.reflect

import logging.LogCategory
import logging.Logger

/**
 * The app's logger under the shrunk name some callers import (R8 merged it with the Facebook SDK's
 * reflection helpers, whose members stay with the billing code). Every line goes to [Logger].
 */
object PerfLog {
    @JvmStatic fun log(message: String, category: LogCategory) = Logger.log(message, category)
    @JvmStatic fun debug(message: String, category: LogCategory) = Logger.debug(message, category)
    @JvmStatic fun info(message: String, category: LogCategory) = Logger.info(message, category)
}
