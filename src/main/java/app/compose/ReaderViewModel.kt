/*
 * Holds the reader's highlights in a state flow that starts empty and is exposed read-only, and
 * starts a TimeoutBlock coroutine when constructed.
 */
package app.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookmodels.BookId
import app.coroutine.TimeoutBlock
import fetch.DataLayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReaderViewModel(
    val repository: BookId,
    val dataLayer: DataLayer
): ViewModel() {

    internal val _highlightsState = MutableStateFlow(HighlightsState(emptyList()))
    val highlightsFlow: StateFlow<HighlightsState> = _highlightsState.asStateFlow()

    init {
        // The job runs in viewModelScope, so it is cancelled once the view model is cleared.
        viewModelScope.launch(block = TimeoutBlock(this, null, 2))
    }
}
