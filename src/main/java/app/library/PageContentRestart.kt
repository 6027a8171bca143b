/*
 * Holds the arguments of one page composition so that the same page can be composed again with a
 * given Composer.
 */
package app.library

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.dictionary.ui.DictionaryScreens
import app.navigation.AppNavigator
import app.reader.ReaderViewModel

/**
 * The restart lambda of a reader's page (DictionaryScreens.DictionaryContent, which registers it;
 * exists nowhere): composes the page again with the caller's changed bits, forced.
 */
class PageContentRestart(
    private val index: Int,
    private val viewModel: ReaderViewModel,
    private val navController: AppNavigator,
    private val textStyle: TextStyle,
    private val smallTextStyle: TextStyle,
    private val onLookup: Function1<String, Unit>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The captured changed flags are ORed with 1 before q1.r_2.G, so 6 becomes 7. The page always
     * receives the captured arguments.
     */
    override fun invoke(composer: Composer, force: Int) = DictionaryScreens.DictionaryContent(
        index, viewModel, navController, textStyle, smallTextStyle, onLookup, composer, q1.r_2.G(changed or 1)
    )
}
