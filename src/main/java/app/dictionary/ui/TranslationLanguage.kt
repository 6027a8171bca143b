/*
 * Adapts reader and data-layer objects to the names the dictionary sheet uses, and carries the
 * sheet's translation prompts down the composition. The target-language flow and the user
 * repository come out of untyped BookViewModel slots by cast, so the cast types must match what
 * those slots hold. DictionarySheet hands TranslationPrompts down through LocalTranslationPrompts.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.account.UserRepository
import app.components.Languages
import app.components.SearchField
import app.components.SelectOptionAction
import app.data.BookViewModel
import app.reader.ReaderViewModel
import app.reader.translationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.fetch.ReaderViewModel as DataLayer

// The translation's target language: ReaderCallback mode 0's names for the data layer's translation
// repository (app/data/BookViewModel kind 23: the target-language flow, the user repository's
// settings), and the dictionary sheet's two prompts (written: the sheet's caller has no slot for them).

val ReaderViewModel.container: DataLayer get() = dataLayer
val DataLayer.translationSettings: BookViewModel get() = translationRepository
/**
 * The cast is unchecked: any MutableStateFlow passes it, and a slot with another element type
 * fails only when a value is read as a String.
 */
@Suppress("UNCHECKED_CAST")
val BookViewModel.targetLanguageCode get() = quaternary as MutableStateFlow<String?>
val BookViewModel.preferences get() = tertiary as UserRepository

/**
 * The dictionary sheet's target language ("" none chosen yet, null none wanted) and prompts: the
 * upsell opens the paywall, the language call to action the language picker. The sheet provides them.
 */
class TranslationPrompts(val languageCode: String?, val onUpsell: () -> Unit, val onChooseLanguage: () -> Unit)

/**
 * Where no provider is in place, this default applies: an empty language code and prompts that do
 * nothing.
 */
val LocalTranslationPrompts = staticCompositionLocalOf { TranslationPrompts("", {}, {}) }

/** The language picker (SearchField over Languages): a chosen language's code goes to [onSelect] (SelectOptionAction). */
@Composable
fun LanguagePicker(languageCode: String?, onSelect: (Any?) -> Unit) =
    SearchField(Modifier, languageCode ?: "", Languages.languageOptions) { SelectOptionAction(onSelect, it, 0).invoke() }

