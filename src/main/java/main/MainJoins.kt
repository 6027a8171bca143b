// The app view model and its state under the names that the activity's Compose root (scene 20 of
// app/ui/compose/ComposeSwitchLambda.kt) reads them by.
package main

/**
 * Aliases only: MainViewModel is AppViewModel itself, with no wrapper.
 */
typealias MainViewModel = app.viewmodel.AppViewModel
/**
 * Likewise, MainState is AppState.
 */
typealias MainState = app.viewmodel.AppState
