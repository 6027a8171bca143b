package app.dictionary.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.navigation.AppNavigator
import app.reader.WordDetailViewModel

/**
 * The reader's screen at its route (ReaderConfig in text mode; exists nowhere, written from its
 * caller app/navigation2/NavRouteContent's else kind, which passes the composer itself): the page
 * area with its tap zones and bars (DictionaryScreens.ReaderContent), padded by the navigation
 * host.
 */
fun WordDetailScreen(viewModel: WordDetailViewModel, navigator: AppNavigator, composer: Composer, changed: Int) {
    DictionaryScreens.ReaderContent(viewModel, navigator, PaddingValues(), composer, changed)
}
