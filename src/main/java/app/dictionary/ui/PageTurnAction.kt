/*
 * Tap actions for the reader page. A side tap hides the bars and, outside listening mode, turns
 * the page through ReaderCommands in the view model's scope. A middle tap flips the bars. Both
 * keep the local controlsVisible and the view model's showBottomAndTopBar equal.
 */
package app.dictionary.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.reader.ReaderCommands
import app.reader.ReaderViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The reader's tap-zone actions (exist nowhere; written from their caller,
// DictionaryScreens.ReaderContent, which gives them to readerGestures).

/**
 * A tap on the left third (kind 0) or the right third (kind 1) of the page: the bars are hidden
 * and, unless the reader follows the player ([listening]), the previous or the next page is shown.
 */
class PageTurnAction(
    private val controlsVisible: MutableState<Boolean>,
    private val listening: Boolean,
    private val viewModel: ReaderViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both copies are written, so the screen's local state and the view model's flag agree.
        controlsVisible.value = false
        viewModel.uiState.update { it.copy(showBottomAndTopBar = false) }
        // While listening, the tap only hides the bars; the page does not move.
        if (listening) return
        val commands = ReaderCommands(viewModel)
        // Launched in viewModelScope, so the turn outlives the tap and is cancelled with the view
        // model. Any kind other than 0 goes forward.
        viewModel.viewModelScope.launch { if (kind == 0) commands.previousPage() else commands.nextPage() }
    }
}

/**
 * A tap in the middle of the page: shows or hides the reader's bars (the state's
 * showBottomAndTopBar, which the top bar follows and which is true when the reader opens).
 */
class ControlsToggleAction(
    private val kind: Int,
    private val viewModel: ReaderViewModel,
    private val controlsVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The new value is taken from the view model's flag, not from controlsVisible, so both are
        // set to the same value even if they had drifted apart.
        val visible = !viewModel.uiState.value.showBottomAndTopBar
        controlsVisible.value = visible
        viewModel.uiState.update { it.copy(showBottomAndTopBar = visible) }
    }
}
