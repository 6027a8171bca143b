package app.dictionary.ui

import app.account.DictionaryDefinition

// The parts of the reader's state (ReaderState) that exist nowhere else, with the members that
// the reader's code (app.reader) and ReaderViewModelAction name.

/** Whether the reader shows the text (READING) or follows the player (LISTENING). */
enum class ListeningState { READING, LISTENING }

/**
 * The reader's settings menu, the player's sheet that listening mode shows (ReaderViewModelAction's
 * setPlayerState; PlayerSettingsKt's sheets: the main menu, the speed picker, the chapters, the
 * font settings, the sleep timer); CLOSED while none is shown.
 */
enum class SettingsMenuState { CLOSED, MAIN, SPEED_PICKER, CHAPTER, FONT, SLEEP_TIMER }

/** What the dictionary sheet shows for the selected text. */
enum class DictionaryMode { DEFINITIONS_AND_TRANSLATE }

/** The dictionary sheet: its mode, the definitions and translation of [text]. */
data class DictionaryState(
    val isOpen: Boolean,
    val dictionaryMode: DictionaryMode,
    val definitions: List<DictionaryDefinition>?,
    val translation: String?,
    val isDefinitionLoading: Boolean,
    val text: String,
)
