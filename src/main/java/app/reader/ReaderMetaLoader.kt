/*
 * Looks up dictionary definitions and a translation for one input string, on the IO and Default
 * dispatchers respectively, and writes each result into the dictionary part of UI state.
 */
package app.reader

import app.account.defineAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ReaderMetaLoader(private val vm: ReaderViewModel, private val input: String) {
    suspend fun loadDefinitions() {
        val defs = withContext(Dispatchers.IO) { vm.dataLayer.dictionaryRepository.defineAll(input) }
        vm.uiState.update { it.copy(dictionaryState = it.dictionaryState.copy(definitions = defs)) }
    }

    suspend fun loadTranslation() {
        val translation = withContext(Dispatchers.Default) { vm.dataLayer.translationRepository.translate(input) }
        // A null translation is stored as an empty string.
        vm.uiState.update { it.copy(dictionaryState = it.dictionaryState.copy(translation = translation ?: "")) }
    }
}
