package app.dictionary.ui

import androidx.compose.foundation.text.contextmenu.builder.item
import androidx.compose.foundation.text.contextmenu.modifier.appendTextContextMenuComponents
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.reader.ReaderViewModel

// The selectable text's chips (SelectableTextWithChips: SelectionChip, ChipPosition, clickableChip,
// DefaultPadding exist nowhere; written from their callers) and the reader page's text
// (WordDetailsKt.TextWithHighlight, DictionaryScreens.DictionaryContent's name for it).

/** A chip offered for the selected word: its label and its action, given the word. */
class SelectionChip(val label: String, val onClick: (Any?) -> Unit)

/** The reader page's name for a chip. */
typealias MPChip = SelectionChip

/** The chip's place among the selection's chips. */
enum class ChipPosition { FIRST, SECOND }

/** The page's padding (DictionaryScreens.DefaultPadding) in dp. */
val DefaultPadding: Dp = Dp(DictionaryScreens.DefaultPadding)

/** Offers [chip] in the text's selection menu while a word is selected ([selectedTextFn]). */
fun Modifier.clickableChip(selectedTextFn: () -> String?, chip: SelectionChip, position: ChipPosition): Modifier =
    appendTextContextMenuComponents {
        val selected = selectedTextFn() ?: return@appendTextContextMenuComponents
        item(position, chip.label) {
            chip.onClick(selected)
            close()
        }
    }

object WordDetailsKt {
    /** A reader page's text, selectable, with [chips] for a selected word. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextWithHighlight(
        modifier: Modifier, text: AnnotatedString, style: TextStyle, onSelectedTextChange: Function1<Any?, Unit>,
        chips: List<*>, viewModel: ReaderViewModel, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            SelectableTextWithChips(text, style, modifier, { onSelectedTextChange(it) }, chips as List<SelectionChip>)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
