/*
 * Restart lambdas for the reader screen's composables. Each stores the arguments of the original
 * call and, when invoked, calls the same function again with the given composer and with its
 * stored changed bits passed through q1.r_2.G.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.navigation.AppNavigator
import app.reader.ReaderViewModel

// The restart lambdas of the reader's screen composables (exist nowhere; written from
// DictionaryScreens, which registers them): each composes its function again with the caller's
// changed bits, forced.

/** ReaderContent (kinds 0 and 1) and NoTextContent (kind 2). */
class ReaderScreenRestart(
    private val viewModel: ReaderViewModel,
    private val navController: AppNavigator,
    private val contentPadding: PaddingValues,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the stored bits before they are passed on; for example, a stored 6
        // becomes 7, and a stored 7 stays 7.
        val flags = q1.r_2.G(changed or 1)
        // Kind 2 restarts NoTextContent. Kinds 0 and 1, and any other value, restart
        // ReaderContent.
        if (kind == 2) {
            DictionaryScreens.NoTextContent(viewModel, navController, contentPadding, composer, flags)
        } else {
            DictionaryScreens.ReaderContent(viewModel, navController, contentPadding, composer, flags)
        }
    }
}

/** PageMeasurer (kind 0). */
class PageMeasureRestart(
    private val scope: BoxWithConstraintsScope,
    private val viewModel: ReaderViewModel,
    private val textStyle: TextStyle,
    private val reservedHeight: Int,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = with(DictionaryScreens) {
        // PageMeasurer is an extension declared inside DictionaryScreens, so with() brings it into
        // reach for the stored scope. Bit 0 of the stored bits is set, just as for the screen
        // restarts.
        scope.PageMeasurer(viewModel, textStyle, reservedHeight, composer, q1.r_2.G(changed or 1))
    }
}
