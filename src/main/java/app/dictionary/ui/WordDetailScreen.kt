package app.dictionary.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.navigation.AppNavigator
import app.reader.WordDetailViewModel

/**
 * The reader's screen at its route (ReaderConfig in text mode; exists nowhere, written from its
 * caller app/navigation2/NavRouteContent's else kind, which passes the composer itself): the page
 * area with its tap zones and bars (DictionaryScreens.ReaderContent), padded by the navigation
 * host, and the dictionary sheet while it is open.
 */
fun WordDetailScreen(viewModel: WordDetailViewModel, navigator: AppNavigator, composer: Composer, changed: Int) {
    DictionaryScreens.ReaderContent(viewModel, navigator, PaddingValues(), composer, changed)
    val sheet: @Composable () -> Unit = { DictionarySheet(viewModel) }
    (sheet as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The dictionary sheet of the selected text (ContentLambda's sheet kind: the definitions, or the
 * translation), opened by a page's "Look up" chip; closing it (ReaderViewModelAction kind 0) empties
 * the dictionary's state. Premium users see the translation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DictionarySheet(viewModel: WordDetailViewModel) {
    val state = viewModel.uiState.collectAsState().value
    val dictionary = state.dictionaryState
    if (!dictionary.isOpen) return
    val close = remember(viewModel) { ReaderViewModelAction(viewModel, 0) }
    ModalBottomSheet(onDismissRequest = close) {
        ContentLambda(1, dictionary, dictionary.text, close, close, state.isPremiumUser).invoke(this, currentComposer, 0)
    }
}
