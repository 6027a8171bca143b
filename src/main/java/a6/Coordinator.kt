// The data layer's coordinators (app.fetch.ReaderViewModel: progress, requests), kinds of app/data/BookViewModel.
package a6

/**
 * The same class as app.data.BookViewModel, under a second name.
 */
typealias Coordinator = app.data.BookViewModel
