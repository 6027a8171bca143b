// The reader's state and its sheets under the names the player's sheets (app/components/PlayerSettingsKt) import.
package playerstate

/**
 * Aliases only, so the sheets' names and the reader's types are the same types.
 */
typealias DictionaryUiState = app.dictionary.ui.ReaderState
typealias DictionaryViewModelAction = app.dictionary.ui.SettingsMenuState
