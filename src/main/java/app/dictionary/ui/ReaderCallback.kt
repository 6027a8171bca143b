package app.dictionary.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import player.PlayerState
*/
import preferences.PreferenceKey
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import viewmodel.PlayerToggleCoroutine
*/
import app.reader.ReaderViewModel
import viewmodel.emptyReaderStateCoroutine
import app.components.putString

class ReaderCallback(
    val mode: Int,
    val viewModel: ReaderViewModel,
    val state: MutableState<Any?>,
) : (Any?) -> Unit {
    /**
     * The mode picks how the value is read: mode 0 expects a String, any other mode a Boolean.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val code = value as String
                // A blank code means no target language and is stored as null in memory, "none" in
                // preferences.
                val languageCode = code.let {
                    if (it.isBlank()) {
                        null
                    } else {
                        it
                    }
                }
                val vm = viewModel
                val dataStore = vm.container.translationSettings
                dataStore.targetLanguageCode.value = languageCode
                val prefs = dataStore.preferences
                prefs.putString(PreferenceKey.TRANSLATION_TARGET_LANGUAGE_CODE, languageCode ?: "none")
                vm.viewModelScope.launch(
                    block = emptyReaderStateCoroutine(vm, null)
                )
                // Reset to false after the reader state is refreshed.
                state.value = false
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            else -> {
                // The cast throws if a non-Boolean arrives, though the value itself is not used.
                value as Boolean
                // Flips the current enhanced-audio flag; the state must hold a PlayerState or the
                // cast throws.
                val useEnhancedAudio = !(state.value as PlayerState).isUsingEnhancedAudio
                viewModel.viewModelScope.launch(
                    block = PlayerToggleCoroutine(viewModel, useEnhancedAudio, null)
                )
            }
*/
            else -> error("ReaderCallback mode $mode is out of the build (README)")
        }
    }
}
