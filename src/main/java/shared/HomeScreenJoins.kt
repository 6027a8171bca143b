// The navigator's actions under the name the home screen's prompts (app/audiobook/ui/BookScreens)
// build them by: one merged class of the navigator's no-argument actions, told apart by kind.
package shared

/**
 * An alias only: NavigateAction and ViewModelAction0 are one type and can be swapped anywhere.
 */
typealias NavigateAction = app.discover.ViewModelAction0
