/*
 * Composes the reader screen: the full player in listening mode, otherwise the text page with its
 * top bar, the dictionary sheet and the settings sheets. Each composable lambda is cast to its
 * (Composer, Int) form and called with the composer passed in, so that composer runs these groups
 * directly. Every part reads the same uiState flow of the WordDetailViewModel. Sheets open and
 * close through ReaderViewModelAction instances built over that view model.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.components.playerScreen
import app.discover.ViewModelAction0
import app.navigation.AppNavigator
import app.reader.WordDetailViewModel
import app.ui3.PlayerScreens
import org.jetbrains.compose.resources.painterResource
import resources.Drawables

/**
 * The reader's screen at its route (ReaderConfig; exists nowhere, written from its caller
 * app/navigation2/NavRouteContent's else kind, which passes the composer itself): in listening mode
 * the full player (app/ui3/PlayerScreens), else the text mode's page.
 */
fun WordDetailScreen(viewModel: WordDetailViewModel, navigator: AppNavigator, composer: Composer, changed: Int) {
    val screen: @Composable () -> Unit = {
        if (viewModel.uiState.collectAsState().value.readerMode == ListeningState.LISTENING) {
            PlayerScreens.PlayerSection(viewModel, navigator, PaddingValues())
        } else {
            textMode(viewModel, navigator, currentComposer, changed)
        }
    }
    (screen as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The text mode: the page area with its tap zones (DictionaryScreens.ReaderContent) under the
 * reader's top bar, the dictionary sheet while it is open, and the reader's settings sheets.
 */
private fun textMode(viewModel: WordDetailViewModel, navigator: AppNavigator, composer: Composer, changed: Int) {
    // The page and the top bar share one Box, and the bar, declared second, is drawn over the
    // page.
    val page: @Composable () -> Unit = {
        Box {
            DictionaryScreens.ReaderContent(viewModel, navigator, PaddingValues(), currentComposer, changed)
            TopBar(viewModel)
        }
    }
    (page as (Composer, Int) -> Unit)(composer, 0)
    // This can be called on every composition because the sheet returns at once unless the
    // dictionary state is open.
    val sheet: @Composable () -> Unit = { DictionarySheet(viewModel, navigator) }
    (sheet as (Composer, Int) -> Unit)(composer, 0)
    // The reader's settings sheets (the first commit's app/components/PlayerSettingsKt, as
    // listening mode composes them): the main sheet and the font sheet it opens.
    val settings: @Composable () -> Unit = {
        val readerState = viewModel.uiState.collectAsState().value
        val stateHolder = remember { mutableStateOf(readerState) }
        stateHolder.value = readerState
        playerScreen(stateHolder, viewModel.bookSource, viewModel, navigator, currentComposer, 0)
    }
    (settings as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The reader's top bar (not in the first commit; written from the callers of the bars' state):
 * while the bars show (the state's showBottomAndTopBar: a tap in the middle of the page flips it,
 * a page turn clears it), a bar over the page with one button, which opens the main sheet
 * (ReaderViewModelAction kind 8).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(viewModel: WordDetailViewModel) {
    // The early return leaves the bar out of the Box entirely, so the page has the whole area
    // while the bars are hidden.
    if (!viewModel.uiState.collectAsState().value.showBottomAndTopBar) return
    // Keyed on the view model, so one action is built per view model and the button keeps the same
    // onClick across recompositions.
    val openMainSheet = remember(viewModel) { ReaderViewModelAction(viewModel, 8) }
    TopAppBar(title = {}, actions = { TextButton(openMainSheet) { Icon(painterResource(Drawables.mainSheetIcon.value), "Menu"); Text("Menu") } })
}

/**
 * The dictionary sheet of the selected text (ContentLambda's sheet kind: the definitions, or the
 * translation), opened by a page's "Look up" chip; closing it (ReaderViewModelAction kind 0) empties
 * the dictionary's state. Premium users see the translation. Its upsell opens the paywall
 * (ViewModelAction0 kind 15, "Go to Premium"); its language call to action shows the language
 * picker in its place, whose choice ReaderCallback mode 0 stores.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DictionarySheet(viewModel: WordDetailViewModel, navigator: AppNavigator) {
    val state = viewModel.uiState.collectAsState().value
    val dictionary = state.dictionaryState
    // While the sheet is closed nothing below is composed, including the remembered picker flag,
    // so a reopened sheet starts with the content again rather than the picker.
    if (!dictionary.isOpen) return
    // Dismissing the sheet and both close callbacks passed to the content use this one action.
    val close = remember(viewModel) { ReaderViewModelAction(viewModel, 0) }
    // Typed Any? because ReaderCallback receives this state; the picker shows only when it holds
    // exactly true.
    val pickerShown = remember { mutableStateOf<Any?>(false) }
    val language = state.targetLanguageCodeForTranslation
    ModalBottomSheet(onDismissRequest = close) {
        if (pickerShown.value == true) {
            LanguagePicker(language, remember(viewModel) { ReaderCallback(0, viewModel, pickerShown) })
        } else {
            // Built on every composition, so the prompts carry the current language; the second
            // prompt only sets pickerShown, and the next composition puts the picker in place of
            // the content.
            val prompts = TranslationPrompts(language, ViewModelAction0(navigator, 15)::invoke) { pickerShown.value = true }
            CompositionLocalProvider(LocalTranslationPrompts provides prompts) {
                // Anything in this content that reads LocalTranslationPrompts gets these prompts;
                // outside this provider it would get the empty default.
                ContentLambda(1, dictionary, dictionary.text, close, close, state.isPremiumUser).invoke(this, currentComposer, 0)
            }
        }
    }
}
