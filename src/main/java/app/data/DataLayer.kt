package app.data

/**
 * The app's data layer under the name the write-review screen and the navigation graph give it:
 * app.fetch.ReaderViewModel, which holds the parts they read (userBookData, accountStore,
 * bookRepository).
 */
typealias DataLayer = app.fetch.ReaderViewModel
