/*
 * Builds one callback object whose arity field picks which reader setting it applies: font type,
 * font size or reading speed. The font type and font size branches log, store the value in
 * preferences, then copy the view model's UI state with the new fields. The speed branch hands the
 * value straight to setReadingSpeed.
 */
package app.components

import app.util.BarcodeWriter as ReaderFonts
import logging.logDebug
import preferences.IntPreference
import preferences.StringPreference
import app.reader.ReaderViewModel

class SettingChangeHandler(val viewModel: ReaderViewModel, val arity: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any arity other than 0 or 1 is taken as the speed case. The argument must match the
        // branch's type, or the cast throws ClassCastException.
        when (arity) {
            0 -> {
                val newValue = p1 as String
                viewModel.logDebug("Setting font type to: $newValue.")
                viewModel.services.preferences.putString(StringPreference.FONT_TYPE, newValue)
                val fontFamily = ReaderFonts.fromName(newValue).fontFamily
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(fontFamily = fontFamily, fontType = newValue)
            }
            1 -> {
                val fontSize = p1 as Int
                viewModel.logDebug("Setting font size to: $fontSize.")
                viewModel.services.preferences.putInt(IntPreference.FONT_SIZE, fontSize)
                // Line height follows the font size
                val lineHeight = Math.rint(fontSize * 1.75).toInt()
                val uiState = viewModel.uiState
                uiState.value = uiState.value.copy(fontSize = fontSize, lineHeight = lineHeight)
            }
            else -> {
                val value = p1 as Float
                viewModel.setReadingSpeed(value)
            }
        }
        return Unit
    }
}
