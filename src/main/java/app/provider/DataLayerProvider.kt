package app.provider

/**
 * What builds and holds the data layer for the application (InitAppCoroutine's owner): the app's
 * refresh coordinator, with the application, its scope and the data layer built once on it.
 */
typealias DataLayerProvider = unnamed.RefreshCoordinator
