/*
 * Handles a word look-up from a reader page: it checks sign-in, opens the dictionary sheet in a
 * loading state, starts the definition and translation loads in the view model's scope, then
 * reports the text to onLookup.
 */
package app.dispatch2

import androidx.compose.runtime.MutableState
import app.dictionary.ui.SelectedText
import app.fetch.isSignedIn
import app.reader.ReaderViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.reader.ReaderMetaLoader

/**
 * A reader page's "Look up" chip (kind 13; exists nowhere, written from its caller
 * DictionaryScreens.DictionaryContent): for nobody signed in it shows the sign-in notice
 * ([showLoginDialog]); else the dictionary opens for the selected text, its definitions loading,
 * and the page's look-up ([onLookup]) is told.
 */
class ViewModelCallback(
    private val viewModel: ReaderViewModel,
    private val showLoginDialog: MutableState<Boolean>,
    private val onLookup: Function1<String, Unit>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        // Accepts a SelectedText or a plain String; any other argument throws ClassCastException.
        val text = if (selected is SelectedText) selected.text else selected as String
        // A signed-out user gets only the login dialog: the state is left as it was and no load
        // starts.
        if (!viewModel.dataLayer.preferences.isSignedIn()) {
            showLoginDialog.value = true
            return
        }
        viewModel.uiState.update {
            // The previous definitions and translation are cleared first, so the sheet never shows
            // the last word's results while the new ones load.
            it.copy(dictionaryState = it.dictionaryState.copy(isOpen = true, definitions = null, translation = null, isDefinitionLoading = true, text = text))
        }
        // The definitions and the translation load (ReaderMetaLoader); once the definitions are in, the
        // sheet no longer shows them loading.
        viewModel.viewModelScope.launch {
            ReaderMetaLoader(viewModel, text).loadDefinitions()
            // Runs after loadDefinitions returns in the same coroutine; if that load throws, the
            // loading flag stays set.
            viewModel.uiState.update { it.copy(dictionaryState = it.dictionaryState.copy(isDefinitionLoading = false)) }
        }
        // A separate coroutine, so the translation neither waits for the definitions nor holds
        // them up.
        viewModel.viewModelScope.launch { ReaderMetaLoader(viewModel, text).loadTranslation() }
        onLookup(text)
    }
}
