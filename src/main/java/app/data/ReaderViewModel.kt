package app.data

/**
 * The data layer (app.fetch.ReaderViewModel) under the name that app.viewmodel.AppState imports.
 * That class is not in the build yet; until it is, the name stands for the object it is.
 */
typealias ReaderViewModel = Any
