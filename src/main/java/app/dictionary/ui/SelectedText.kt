/*
 * Holds a selection's flag, text, range and single-word marker. The private EMPTY value describes
 * no selection, with empty text and a range built from 0, 0.
 */
package app.dictionary.ui

import androidx.compose.ui.text.TextRange

data class SelectedText(
    val hasTextSelected: Boolean, 
    val text: String,
    val range: TextRange,
    val isClearlySeparatedSingleWord: Boolean
) {
    companion object {
        private val EMPTY = SelectedText(
            hasTextSelected = false,
            text = "",
            range = p3.f0_2.b(0, 0),
            isClearlySeparatedSingleWord = false,
        )
    }
}
