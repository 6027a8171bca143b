/*
 * Returns a suspend block that copies the translation repository's current target language into
 * the reader's UI state, then refreshes an open dictionary sheet's translation. The language is
 * read once, so a later change needs another run.
 */
package viewmodel

import app.reader.ReaderMetaLoader
import app.reader.ReaderViewModel
import app.reader.translationRepository
import bringintoview.targetLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The reader state's refresh once the translation language is stored (ReaderCallback mode 0; exists
 * nowhere, written from its caller): the state takes the translation repository's target language,
 * and an open dictionary sheet asks its text's translation again, in that language.
 */
fun emptyReaderStateCoroutine(vm: ReaderViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    val language = (vm.dataLayer.translationRepository.targetLanguage as StateFlow<*>).value as String?
    vm.uiState.update { it.copy(targetLanguageCodeForTranslation = language) }
    val dictionary = vm.uiState.value.dictionaryState
    if (dictionary.isOpen) {
        // Clearing first keeps the previous language's translation from staying on the sheet.
        vm.uiState.update { it.copy(dictionaryState = it.dictionaryState.copy(translation = null)) }
        // Uses the text captured before the updates.
        ReaderMetaLoader(vm, dictionary.text).loadTranslation()
    }
}
