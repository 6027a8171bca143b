package app.data

/** The data layer (app.fetch.ReaderViewModel) under the name that app.viewmodel.AppState imports. */
typealias ReaderViewModel = app.fetch.ReaderViewModel
