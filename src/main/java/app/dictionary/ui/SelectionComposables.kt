package app.dictionary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.getSelectedText
import kotlin.text.Regex

/**
 * Read-only text whose selected word is offered to up to two chips.
 */
@Composable
fun SelectableTextWithChips(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier,
    onSelectedTextChange: (text: String) -> Unit,
    chips: List<SelectionChip>,
) {
    // The text field keeps the selection inside a TextFieldValue, so the plain text is held in a
    // mutable state; the styled text is drawn back through the visual transformation.
    var textFieldValue by remember(text.text) { mutableStateOf(TextFieldValue(text.text)) }
    // Not keyed on the text, so a selected word survives a change of text until the next
    // selection.
    var selectedString: String? by remember { mutableStateOf(null) }
    // The selection's place in the text, handed to the chips with the word (SelectedText).
    var selectedRange by remember { mutableStateOf(TextRange.Zero) }
    val clearSelection = { selectedString = null }
    val chipsModifier = f1.n_2.d(
        f1.n_2.d(x2.e_2.a(modifier) {}, {}),
        { clearSelection() },
    )
    // Passed as a function so the chips read the selection at the time they are used, not when
    // built.
    val selectedTextFn = { selectedString?.let { SelectedText(true, it, selectedRange, true) } }
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newTextFieldValue ->
            val selected = newTextFieldValue.getSelectedText().text
            selectedRange = newTextFieldValue.selection
            if (selected.isNotEmpty() && selected.matches(WORD_PATTERN)) {
                // Only a whole word, per WORD_PATTERN, is kept for the chips; spaces, digits or
                // punctuation clear it.
                selectedString = selected
            } else {
                selectedString = null
            }
            textFieldValue = newTextFieldValue.copy(text = text.text)
            onSelectedTextChange(selected)
        },
        modifier = chipsModifier.clickableChipsRoot(selectedTextFn, chips),
        readOnly = true,
        textStyle = LocalTextStyle.current.merge(style).copy(color = LocalContentColor.current),
        visualTransformation = { TransformedText(text, OffsetMapping.Identity) },
        decorationBox = { innerTextField -> TextFieldContainer(innerTextField) },
    )
}

/**
 * Adds the chips for the selected text. The single chip, or the first of two, takes
 * [ChipPosition.FIRST]; the second of two takes [ChipPosition.SECOND].
 */
private fun Modifier.clickableChipsRoot(
    selectedTextFn: () -> SelectedText?,
    chips: List<SelectionChip>,
): Modifier {
    // Any count other than zero, one or two throws, so callers must pass at most two chips.
    return when (chips.size) {
        0 -> this
        1 -> clickableChip(selectedTextFn, chips[0], ChipPosition.FIRST)
        // The second chip is applied before the first, so the first chip's modifier wraps it from
        // outside.
        2 -> clickableChip(selectedTextFn, chips[1], ChipPosition.SECOND)
            .clickableChip(selectedTextFn, chips[0], ChipPosition.FIRST)

        else -> throw AssertionError("Only max two chips are supported.")
    }
}

// A word is one or more letters, optionally joined to further letters by ', ’ or -.
val WORD_PATTERN = Regex("^[\\p{L}]+(?:['’-][\\p{L}]+)*$")

/**
 * Returns true for characters that end a word: whitespace, or anything that is neither a letter
 * nor a digit, except the ', - and ’ characters.
 */
fun isWordSeparator(c: Char): Boolean {
    // Whitespace is checked first because some whitespace would otherwise fall through to the
    // letter-or-digit test.
    if (c.isWhitespace()) {
        return true
    }
    // The apostrophe, hyphen and right single quote stay inside a word, matching the joiners in
    // WORD_PATTERN.
    if (c != '\'' && c != '-' && c != '’') {
        return !Character.isLetterOrDigit(c)
    }
    return false
}

@Composable
fun TextFieldContainer(
    innerTextField: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DefaultPadding)
    ) {
        innerTextField()
    }
}
