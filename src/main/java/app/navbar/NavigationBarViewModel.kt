/*
 * Keeps navigation bar state in a MutableStateFlow that starts from a ScreenRenderer built on
 * Mapper.LOADING_CONSIDER_PREMIUM_FOR_NOW, and launches one TimeoutBlock when the view model is
 * created.
 */
package app.navbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.TimeoutBlock
import app.flow3.Mapper
import app.fetch.ReaderViewModel
import app.ui.ScreenRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NavigationBarViewModel(
    val dataLayer: ReaderViewModel
) : ViewModel() {

    val uiState = MutableStateFlow(
        NavigationBarState(
            premiumData = ScreenRenderer(Mapper.LOADING_CONSIDER_PREMIUM_FOR_NOW)
        )
    )

    init {
        // Running in viewModelScope ties the block to this view model, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(block = TimeoutBlock(this, null, 21))
    }
}
