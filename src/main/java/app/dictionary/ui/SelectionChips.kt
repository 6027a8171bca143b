/*
 * Builds the reader page's selectable text and the dictionary sheet's bodies. clickableChip puts a
 * chip in the text's context menu while selectedTextFn returns a selection, and a tap runs the
 * chip through DispatchingLambda kind 3 with that selection. TextWithHighlight hands the chips to
 * SelectableTextWithChips. The sheet bodies read LocalTranslationPrompts for the language and for
 * the upsell and language callbacks.
 */
package app.dictionary.ui

import androidx.compose.foundation.text.contextmenu.builder.item
import androidx.compose.foundation.text.contextmenu.modifier.appendTextContextMenuComponents
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.account.DictionaryDefinition
import app.account.KeyBuilder
import app.reader.ReaderViewModel

// The selectable text's chips (SelectableTextWithChips: SelectionChip, ChipPosition, clickableChip,
// DefaultPadding exist nowhere; written from their callers) and the reader page's text
// (WordDetailsKt.TextWithHighlight, DictionaryScreens.DictionaryContent's name for it).

/** A chip offered for the selected word: its label and its action, given the selection (SelectedText). */
class SelectionChip(val label: String, val onClick: (Any?) -> Unit)

/** The reader page's name for a chip. */
typealias MPChip = SelectionChip

/** A chip's action under the name the chip's tap (app.ui2.DispatchingLambda kind 3) calls. */
val SelectionChip.onChipTapped get() = onClick

/** The chip's place among the selection's chips. */
enum class ChipPosition { FIRST, SECOND }

/** The page's padding (DictionaryScreens.DefaultPadding) in dp. */
val DefaultPadding: Dp = Dp(DictionaryScreens.DefaultPadding)

/** Offers [chip] in the text's selection menu while a word is selected ([selectedTextFn]); the chip is given the selection. */
fun Modifier.clickableChip(selectedTextFn: () -> SelectedText?, chip: SelectionChip, position: ChipPosition): Modifier =
    appendTextContextMenuComponents {
        // selectedTextFn is called each time the menu is built, so the chip sees the current
        // selection; null adds no item at all.
        val selected = selectedTextFn() ?: return@appendTextContextMenuComponents
        // position is passed as the menu item's key, keeping the FIRST and SECOND chips apart. The
        // tap hands the chip the selection captured above.
        item(position, chip.label) { app.ui2.DispatchingLambda(chip, selected, 3).invoke(this) }
    }

/**
 * Each entry casts its composable body to (Composer, Int) -> Unit and calls it with the caller's
 * composer and 0, so the body joins the caller's composition instead of starting its own.
 */
object WordDetailsKt {
    /** A reader page's text, selectable, with [chips] for a selected word. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextWithHighlight(
        modifier: Modifier, text: AnnotatedString, style: TextStyle, onSelectedTextChange: Function1<Any?, Unit>,
        chips: List<*>, viewModel: ReaderViewModel, composer: Composer, changed: Int,
    ) {
        // Every selection change is forwarded unchanged to onSelectedTextChange. chips must hold
        // only SelectionChip values, because the cast is not checked.
        val body: @Composable () -> Unit = {
            SelectableTextWithChips(text, style, modifier, { onSelectedTextChange(it) }, chips as List<SelectionChip>)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    // The dictionary sheet's bodies (ContentLambda's sheet kind; exist nowhere, written from their
    // caller): [word] is the translation, [isUnlocked] the user's premium, [query] the selected text.

    /** No definitions: while they load, a note of it; else that none was found. */
    @JvmStatic
    fun DefinitionPlaceholder(word: String?, isLoading: Boolean, isUnlocked: Boolean, query: String, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(DefaultPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The selected text heads the sheet in every case, loading or not.
                Text(query, style = MaterialTheme.typography.headlineSmall)
                // While loading, the note says the lookup is running. Once loading has ended with
                // no definitions, it says none was found.
                Text(if (isLoading) "Looking up…" else "No definitions found", style = MaterialTheme.typography.bodyMedium)
                // The translation shows only for a premium user, and only when it has non-blank
                // text. For example, a word of " " with isUnlocked true shows nothing.
                if (!word.isNullOrBlank() && isUnlocked) Text(word, style = MaterialTheme.typography.bodyLarge)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The definitions by part of speech (SectionListContent): the header shows the translation once a
     * target language is set, else the language call to action; a user without premium gets the upsell.
     */
    @JvmStatic
    fun DefinitionList(definitions: List<DictionaryDefinition>, word: String?, isUnlocked: Boolean, query: String, onDismiss: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) {
        // Definitions are grouped by part of speech in order of first appearance. For example,
        // noun, verb, noun gives the sections [noun, verb], with both nouns under noun. Synonyms
        // are pooled across all definitions with duplicates removed. expanded is remembered, so a
        // section opened by the user stays open through recomposition.
        val body: @Composable () -> Unit = {
            val prompts = LocalTranslationPrompts.current
            val language = prompts.languageCode
            val expanded = remember { mutableStateMapOf<KeyBuilder, Boolean>() }
            val sections = definitions.map { it.pos }.distinct()
            val sectionItems = LinkedHashMap<KeyBuilder, List<DictionaryDefinition>>()
            for (section in sections) sectionItems[section] = definitions.filter { it.pos == section }
            val tags = definitions.flatMap { it.synonyms }.distinct()
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = DefaultPadding)) {
                // A non-blank language code counts as a chosen target language. Without premium
                // the translation passed on is the empty string, so the real word never reaches
                // the list.
                SectionListContent(
                    sections, isUnlocked, language, query, prompts.onUpsell, !language.isNullOrBlank(), prompts.onChooseLanguage,
                    if (isUnlocked) word else "", tags, sectionItems, expanded,
                )(this)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The selected text's translation (the sheet's translation mode): the first commit's translation
     * list, BannerContent kind 0, over the sheet's language and prompts. No mode reaches it (the
     * dictionary's one mode shows the definitions, first commit too).
     */
    @JvmStatic
    fun TranslationContent(word: String?, isUnlocked: Boolean, query: String, onDismiss: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val prompts = LocalTranslationPrompts.current
            LazyColumn(Modifier.fillMaxWidth().padding(horizontal = DefaultPadding)) {
                // Unlike DefinitionList, the word is passed on as it is whatever isUnlocked is.
                // BannerContent gets the premium flag alongside it, plus the prompts' language
                // code and callbacks.
                BannerContent(isUnlocked, prompts.languageCode, true, word, prompts.onUpsell, prompts.onChooseLanguage)(this)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
