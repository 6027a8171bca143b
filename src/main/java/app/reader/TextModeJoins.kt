/*
 * Extension members for the reader's text-mode actions: a boolean setting switch passed straight
 * to the repository's setSetting, and a toggle that either returns the reader to text or starts
 * loading the player through ReaderCommands.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.coroutine.BoolSetting
import app.dictionary.ui.ListeningState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The members that the reader's text-mode actions (app/dictionary/ui/ReaderViewModelAction kinds
// 2 and 18) call, over the reader's commands and the user's settings.

/** A switch of the user's settings, saved on the device (and for a signed-in user, in the cloud). */
fun UserRepository.setBoolean(setting: BoolSetting, value: Boolean) = setSetting(setting, value)

/**
 * Reading to listening and back: from the text the player opens the book (openPlayerLoad); from
 * listening the reader shows the text again.
 */
fun ReaderViewModel.toggleReadingMode() {
    // The switch runs in viewModelScope, so it stops if the view model is cleared.
    viewModelScope.launch {
        if (isPlayingMode()) {
            // Only readerMode changes; copy keeps every other field of the UI state as it was.
            uiState.update { it.copy(readerMode = ListeningState.READING) }
        } else {
            ReaderCommands(this@toggleReadingMode).openPlayerLoad()
        }
    }
}
