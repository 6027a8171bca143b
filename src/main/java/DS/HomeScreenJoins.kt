// The home screen's names that app/audiobook/ui/BookScreens.kt imports from DS: its state
// (app.ui.ModelRequest), the state's premium holder and the view model (app.ui.SessionViewModel3).
package DS

/**
 * Each alias is the same type under a second name, so code written against the DS names and
 * against the app.ui classes mixes freely.
 */
typealias HomeUiState = app.ui.ModelRequest
typealias UserStatus = app.ui.DataSourceHolder
typealias HomeViewModel = app.ui.SessionViewModel3
/** A book's progress in the home state's progress data (continue listening reads its percentage). */
typealias BookProgress = app.ui.CacheEntry
/**
 * The same class as HomeViewModel above.
 */
typealias SessionViewModel3 = app.ui.SessionViewModel3
