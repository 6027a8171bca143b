package app.viewmodel

import app.context.AppContexts
import logging.LogCategory
import logging.Logger

/** The tag that the data layer's start-up logs under: the app's initializer, its DataLayerProvider. */
typealias AppInitializer = unnamed.RefreshCoordinator

/** A start-up step, logged under its area. */
internal fun AppContexts.trace(message: String, category: LogCategory) = Logger.log(message, category)
