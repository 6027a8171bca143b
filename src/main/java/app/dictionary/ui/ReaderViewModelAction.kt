package app.dictionary.ui

import androidx.lifecycle.viewModelScope
import app.audiobook.ui2.AudiobookComposables
import app.coroutine.ButtonKindDoNotJustify
import app.coroutine.IdleState
import app.coroutine.ReaderStateFlow
import app.reader.setBoolean
import app.reader.toggleReadingMode
import app.reader.ReaderStateCoroutine
import app.reader.ReaderViewModel
import app.reader.cancel
import app.reader.linkOpener
import app.reader.open
import app.reader.scheduleSleepTimer
import app.reader.sleepTimer
import catalog.id
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ══════════════════════════════════════════
// Action dispatch — lambda functions
// ══════════════════════════════════════════

/**
 * Click actions bound to [viewModel]; [kind] selects which action runs. The kinds of the reader's
 * text mode (3 to 6, 9 to 11) stay in this file's comment blocks (out of the build, README).
 */
class ReaderViewModelAction(
    val viewModel: ReaderViewModel,
    val kind: Int
) : Function0<Unit> {

    /**
     * Each kind is a fixed action code; renumbering a branch changes what every existing call site
     * with that number does.
     */
    override fun invoke() {
        val vm = viewModel
        when (kind) {
            // Kind 0 replaces the whole dictionary state with a closed, empty one rather than
            // editing single fields.
            0 -> vm.uiState.update {
                it.copy(
                    dictionaryState = DictionaryState(false, DictionaryMode.DEFINITIONS_AND_TRANSLATE, null, null, false, "")
                )
            }
            1 -> vm.navController.navigateUp()
            2 -> vm.toggleReadingMode()
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            3 -> vm.uiState.update { it.copy(successMessage = null) }
            // The read time is recorded before the coroutine starts, so it is stored even if the
            // launched work later fails.
            4 -> { vm.recordLastReadTime(); vm.viewModelScope.launch(block = ReaderStateCoroutine(vm, null, 8)) }
            5 -> { vm.recordLastReadTime(); vm.viewModelScope.launch(block = ReaderStateCoroutine(vm, null, 9)) }
            6 -> { vm.refreshContent(); vm.recordLastReadTime() }
*/
            7 -> vm.setPlayerState(SettingsMenuState.SPEED_PICKER)
            8 -> vm.setPlayerState(SettingsMenuState.MAIN)
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            // Kinds 9 and 10 differ only in removing or adding the book; bookmarks are reloaded
            // after the library change so they reflect it.
            9 -> { vm.resetTransientState(); vm.dataLayer.library.remove(vm.bookSource); vm.loadBookmarks(); vm.recordLastReadTime() }
            10 -> { vm.resetTransientState(); vm.dataLayer.library.add(vm.bookSource); vm.loadBookmarks(); vm.recordLastReadTime() }
            11 -> vm.resetTransientState()
*/
            12 -> vm.isPaginationRequested = true
            13 -> vm.clearPlayerState()
            14 -> vm.clearPlayerState()
            15 -> vm.setPlayerState(SettingsMenuState.CHAPTER)
            16 -> { vm.clearPlayerState(); vm.setPlayerState(SettingsMenuState.FONT) }
            17 -> vm.clearPlayerState()
            18 -> {
                val uiState = vm.uiState
                // The new value is computed once and used for both the stored preference and the
                // UI state, so the two stay equal.
                val newValue = !uiState.value.doNotJustify
                vm.dataLayer.preferences.setBoolean(ButtonKindDoNotJustify.DO_NOT_JUSTIFY, newValue)
                uiState.value = uiState.value.copy(doNotJustify = newValue)
            }
            19 -> {
                vm.clearPlayerState()
                val state = vm.uiState.value
                val detailsKey = AudiobookComposables.detailsKey(
                    state.title,
                    state.author,
                    vm.bookSource.id()
                )
                vm.activityLevelDataLayer.linkOpener.open(detailsKey)
            }
            20 -> {
                val sleepTimer = vm.dataLayer.sleepTimer
                sleepTimer.cancel()
                (sleepTimer.state as MutableStateFlow<ReaderStateFlow.Timed>).value = ReaderStateFlow.Timed(
                    value = IdleState,
                    expirationTimeMillis = 0L
                )
                vm.clearPlayerState()
            }
            // Durations are seconds: 300 is 5 minutes and 3600 is one hour.
            21 -> { vm.scheduleSleepTimer(300L); vm.clearPlayerState() }
            22 -> { vm.scheduleSleepTimer(600L); vm.clearPlayerState() }
            23 -> { vm.scheduleSleepTimer(900L);  vm.clearPlayerState() }
            24 -> { vm.scheduleSleepTimer(1800L); vm.clearPlayerState() }
            25 -> { vm.scheduleSleepTimer(2700L); vm.clearPlayerState() }
            26 -> { vm.scheduleSleepTimer(3600L); vm.clearPlayerState() }
            27 -> { vm.dataLayer.sleepTimer.cancel(); vm.clearPlayerState() }
            28 -> { vm.clearPlayerState() }
            else -> vm.clearPlayerState()
        }
    }
}
