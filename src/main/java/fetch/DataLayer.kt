package fetch

/** The app's data layer, under the name the highlights' view model (app.compose) takes it by. */
typealias DataLayer = app.fetch.ReaderViewModel
